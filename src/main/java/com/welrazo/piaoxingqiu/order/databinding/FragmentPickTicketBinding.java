/*
 * Inflates or wraps the fragment_pick_ticket layout, whose root is a ConstraintLayout, and exposes
 * eight descendants as final fields. Inflation always goes through bind, which searches the root
 * for each ID in turn and constructs the binding only when none is missing. The first absent ID
 * aborts the search and is reported by resource name in a NullPointerException. Fields never
 * change after construction, so they stay tied to the one view tree that was bound.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;

public final class FragmentPickTicketBinding implements ViewBinding {
  /**
   * The view bind was called with; getRoot hands it back so the caller can place it in a
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline references are held alongside the widgets; their positions can be read or changed
   * through these fields.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPickTicket;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCellphone;

  @NonNull
  public final TextView tvPickTicket;

  @NonNull
  public final TextView tvTips;

  private FragmentPickTicketBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull ImageView ivClose, @NonNull ImageView ivPickTicket,
      @NonNull TextView tvAddress, @NonNull TextView tvCellphone, @NonNull TextView tvPickTicket,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.ivClose = ivClose;
    this.ivPickTicket = ivPickTicket;
    this.tvAddress = tvAddress;
    this.tvCellphone = tvCellphone;
    this.tvPickTicket = tvPickTicket;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; passing false keeps the returned view
    // as the fragment root that bind needs.
    View root = inflater.inflate(R.layout.fragment_pick_ticket, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null this throws NullPointerException before bind is
      // reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickTicketBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // A labeled block lets every failed lookup jump straight to the error path below without
    // nested ifs or a flag variable.
    missingId: {
      // The two Guidelines are checked first, so a layout lacking them fails before any widget is
      // searched.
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

      id = R.id.ivPickTicket;
      ImageView ivPickTicket = rootView.findViewById(id);
      if (ivPickTicket == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCellphone;
      TextView tvCellphone = rootView.findViewById(id);
      if (tvCellphone == null) {
        break missingId;
      }

      id = R.id.tvPickTicket;
      TextView tvPickTicket = rootView.findViewById(id);
      if (tvPickTicket == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentPickTicketBinding((ConstraintLayout) rootView, glLeft, glRight, ivClose,
          ivPickTicket, tvAddress, tvCellphone, tvPickTicket, tvTips);
    }
    // id is the value assigned just before the failing lookup, so the message names exactly that
    // view and no later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
