/*
 * Binds the bottom bar of the choose-seat layout, a ConstraintLayout root holding one FontTextView
 * and five TextViews. Callers either inflate R.layout.layout_choose_seat_bottom through an inflate
 * overload or pass an existing root to bind. Every path ends in bind, which resolves each child by
 * ID and passes them to the private constructor. The child fields are public and final, so callers
 * read and update those views directly, while the root stays behind getRoot.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.common.font.FontTextView;
import com.welrazo.piaoxingqiu.show.R;

public final class LayoutChooseSeatBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The only FontTextView in this layout. Its lookup casts to FontTextView, so a plain TextView
   * under this ID throws ClassCastException.
   */
  @NonNull
  public final FontTextView tvChooseSeatBottomAmount;

  @NonNull
  public final TextView tvChooseSeatBottomAmountUnit;

  @NonNull
  public final TextView tvChooseSeatBottomConfirm;

  @NonNull
  public final TextView tvChooseSeatBottomCount;

  @NonNull
  public final TextView tvChooseSeatBottomDetail;

  @NonNull
  public final TextView tvChooseSeatBottomOriginAmount;

  /**
   * Private, so each instance is built only once bind has found every view non-null.
   */
  private LayoutChooseSeatBottomBinding(@NonNull ConstraintLayout root,
      @NonNull FontTextView tvChooseSeatBottomAmount,
      @NonNull TextView tvChooseSeatBottomAmountUnit, @NonNull TextView tvChooseSeatBottomConfirm,
      @NonNull TextView tvChooseSeatBottomCount, @NonNull TextView tvChooseSeatBottomDetail,
      @NonNull TextView tvChooseSeatBottomOriginAmount) {
    this.root = root;
    this.tvChooseSeatBottomAmount = tvChooseSeatBottomAmount;
    this.tvChooseSeatBottomAmountUnit = tvChooseSeatBottomAmountUnit;
    this.tvChooseSeatBottomConfirm = tvChooseSeatBottomConfirm;
    this.tvChooseSeatBottomCount = tvChooseSeatBottomCount;
    this.tvChooseSeatBottomDetail = tvChooseSeatBottomDetail;
    this.tvChooseSeatBottomOriginAmount = tvChooseSeatBottomOriginAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutChooseSeatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseSeatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done by hand, so bind gets the layout root itself. Supplying
    // parent still gives the root layout params for that container.
    View root = inflater.inflate(R.layout.layout_choose_seat_bottom, parent, false);
    // addView is called on parent, so passing true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseSeatBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The six lookups run in field order, and the first null breaks to the throw with id set to
    // that view's ID. For example, if the count view is missing, the amount, unit and confirm
    // views are found first, and the message names tv_choose_seat_bottom_count, leaving detail and
    // origin amount unchecked.
    missingId: {
      id = R.id.tv_choose_seat_bottom_amount;
      FontTextView tvChooseSeatBottomAmount = rootView.findViewById(id);
      if (tvChooseSeatBottomAmount == null) {
        break missingId;
      }

      id = R.id.tv_choose_seat_bottom_amount_unit;
      TextView tvChooseSeatBottomAmountUnit = rootView.findViewById(id);
      if (tvChooseSeatBottomAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_choose_seat_bottom_confirm;
      TextView tvChooseSeatBottomConfirm = rootView.findViewById(id);
      if (tvChooseSeatBottomConfirm == null) {
        break missingId;
      }

      id = R.id.tv_choose_seat_bottom_count;
      TextView tvChooseSeatBottomCount = rootView.findViewById(id);
      if (tvChooseSeatBottomCount == null) {
        break missingId;
      }

      id = R.id.tv_choose_seat_bottom_detail;
      TextView tvChooseSeatBottomDetail = rootView.findViewById(id);
      if (tvChooseSeatBottomDetail == null) {
        break missingId;
      }

      id = R.id.tv_choose_seat_bottom_origin_amount;
      TextView tvChooseSeatBottomOriginAmount = rootView.findViewById(id);
      if (tvChooseSeatBottomOriginAmount == null) {
        break missingId;
      }

      // Reached only after all six children were found. The root cast fails if the root is not a
      // ConstraintLayout.
      return new LayoutChooseSeatBottomBinding((ConstraintLayout) rootView,
          tvChooseSeatBottomAmount, tvChooseSeatBottomAmountUnit, tvChooseSeatBottomConfirm,
          tvChooseSeatBottomCount, tvChooseSeatBottomDetail, tvChooseSeatBottomOriginAmount);
    }
    // Resolves the failing ID to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
