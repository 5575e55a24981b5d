/*
 * Inflates or wraps the audience_dialog_list layout, a ConstraintLayout root, and exposes twelve
 * of its descendants as final typed fields. The two inflate overloads funnel into bind, which
 * looks up each ID in a fixed order and builds the instance only if all of them resolve. A single
 * missing ID stops the lookups and turns into a NullPointerException that carries that ID's
 * resource name. The two Guideline fields are included in the same all-or-nothing check as the
 * visible widgets, so the layout must keep them too.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;

public final class AudienceDialogListBinding implements ViewBinding {
  /**
   * The root handed to bind; getRoot returns it unchanged, so callers can add it to a window or
   * container themselves.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addAudienceTv;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView countLeftTv;

  @NonNull
  public final TextView countRightTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final Guideline leftGuide;

  /**
   * The list widget is exposed as is; any adapter or layout manager must be set by the caller on
   * this reference.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView titleTv;

  private AudienceDialogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addAudienceTv, @NonNull RelativeLayout bottomRl,
      @NonNull ImageView closeIv, @NonNull TextView confirmTv, @NonNull TextView countLeftTv,
      @NonNull TextView countRightTv, @NonNull TextView countTv, @NonNull Guideline leftGuide,
      @NonNull RecyclerView recyclerview, @NonNull Guideline rightGuide, @NonNull View shadowView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addAudienceTv = addAudienceTv;
    this.bottomRl = bottomRl;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.countLeftTv = countLeftTv;
    this.countRightTv = countRightTv;
    this.countTv = countTv;
    this.leftGuide = leftGuide;
    this.recyclerview = recyclerview;
    this.rightGuide = rightGuide;
    this.shadowView = shadowView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudienceDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudienceDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so this call returns the dialog root and not the parent;
    // attaching, when asked for, happens afterwards through addView.
    View root = inflater.inflate(R.layout.audience_dialog_list, parent, false);
    if (attachToParent) {
      // A true flag with a null parent reaches this call and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudienceDialogListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several IDs are missing only the first one in this
      // sequence is reported.
      id = R.id.addAudienceTv;
      // findViewById is generic, so a view found under this ID but of another class fails with
      // ClassCastException at this assignment rather than with the missing-view error.
      TextView addAudienceTv = rootView.findViewById(id);
      if (addAudienceTv == null) {
        break missingId;
      }

      id = R.id.bottomRl;
      RelativeLayout bottomRl = rootView.findViewById(id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.countLeftTv;
      TextView countLeftTv = rootView.findViewById(id);
      if (countLeftTv == null) {
        break missingId;
      }

      id = R.id.countRightTv;
      TextView countRightTv = rootView.findViewById(id);
      if (countRightTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.leftGuide;
      // Guidelines are matched by ID like any other child; a layout without one fails here even
      // though it draws nothing.
      Guideline leftGuide = rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rightGuide;
      Guideline rightGuide = rootView.findViewById(id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.shadowView;
      // Typed as a plain View, so any view class carrying this ID satisfies the lookup.
      View shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share the TextView type,
      // so a swap would still compile and silently cross the fields.
      return new AudienceDialogListBinding((ConstraintLayout) rootView, addAudienceTv, bottomRl,
          closeIv, confirmTv, countLeftTv, countRightTv, countTv, leftGuide, recyclerview,
          rightGuide, shadowView, titleTv);
    }
    // getResourceName turns the numeric ID held in id into its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
