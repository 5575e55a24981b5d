/*
 * Inflates or wraps the fragment_points_payment layout and exposes its ConstraintLayout root plus
 * eight descendants, including an EditText, as final fields. Each inflate overload ends in bind,
 * which resolves the IDs one by one and constructs the binding only if every one is present. On
 * the first miss it stops and throws a NullPointerException naming that ID. The binding stores
 * references only; reading or setting text, listeners and focus is left to the code holding it.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;

public final class FragmentPointsPaymentBinding implements ViewBinding {
  /**
   * Same instance bind received; getRoot exposes it for attaching to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as EditText, so the caller can read the entered text or move focus through this
   * reference.
   */
  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so any view class with this ID passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final TextView tvTitle;

  private FragmentPointsPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSmsCode, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull ImageView ivClose, @NonNull View line, @NonNull TextView tvConfirm,
      @NonNull TextView tvSendSms, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSmsCode = etSmsCode;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.ivClose = ivClose;
    this.line = line;
    this.tvConfirm = tvConfirm;
    this.tvSendSms = tvSendSms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root rather than parent; attaching is
    // handled just below.
    View root = inflater.inflate(R.layout.fragment_points_payment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointsPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.etSmsCode;
      // findViewById searches the root and its descendants; a view with this ID that is not an
      // EditText fails the implicit cast here with ClassCastException.
      EditText etSmsCode = rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = rootView.findViewById(id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = rootView.findViewById(id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // A View-typed lookup still fails the whole bind if the ID is absent, like the typed ones.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvSendSms;
      TextView tvSendSms = rootView.findViewById(id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all lookups succeeded; argument order must match the constructor because
      // several parameters share a type.
      return new FragmentPointsPaymentBinding((ConstraintLayout) rootView, etSmsCode, glLeft,
          glRight, ivClose, line, tvConfirm, tvSendSms, tvTitle);
    }
    // id keeps the ID of the failed lookup, giving a message such as the resource name of
    // tvConfirm when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
