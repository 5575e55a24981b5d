/*
 * Holds ready references to the root FrameLayout and the ten child views of the coupon selection
 * item layout, so callers can reach them without repeated lookups. The inflate methods build the
 * hierarchy from the layout resource and pass it to bind. bind finds every child by ID and then
 * calls the private constructor. All references are final and fixed once bind succeeds.
 */
package com.priberel.piaoxinqiu.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.priberel.piaoxinqiu.coupon.R;

public final class ItemRecycleCouponSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView termDescription;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponStatus;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscountDesc;

  @NonNull
  public final View vPosition;

  /**
   * Private so that instances come only from bind, which passes only views it has checked to be
   * non-null.
   */
  private ItemRecycleCouponSelectBinding(@NonNull FrameLayout rootView,
      @NonNull CardView container, @NonNull ImageView ivCheck, @NonNull LinearLayout llPrice,
      @NonNull TextView termDescription, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvCouponStatus, @NonNull TextView tvCouponTitle, @NonNull TextView tvDesc,
      @NonNull TextView tvDiscountDesc, @NonNull View vPosition) {
    this.rootView = rootView;
    this.container = container;
    this.ivCheck = ivCheck;
    this.llPrice = llPrice;
    this.termDescription = termDescription;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponStatus = tvCouponStatus;
    this.tvCouponTitle = tvCouponTitle;
    this.tvDesc = tvDesc;
    this.tvDiscountDesc = tvDiscountDesc;
    this.vPosition = vPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, and nothing
   * is attached.
   */
  @NonNull
  public static ItemRecycleCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies the root's layout params; attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.item_recycle_coupon_select, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleCouponSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break leaves this labeled block with id still holding the ID just searched; reaching the
    // return means all ten views were found.
    missingId: {
      id = R.id.container;
      CardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.termDescription;
      TextView termDescription = rootView.findViewById(id);
      if (termDescription == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      TextView tvCouponPrice = rootView.findViewById(id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvCouponStatus;
      TextView tvCouponStatus = rootView.findViewById(id);
      if (tvCouponStatus == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDiscountDesc;
      TextView tvDiscountDesc = rootView.findViewById(id);
      if (tvDiscountDesc == null) {
        break missingId;
      }

      id = R.id.vPosition;
      View vPosition = rootView.findViewById(id);
      if (vPosition == null) {
        break missingId;
      }

      // Assumes the layout's root is a FrameLayout; any other root type throws ClassCastException
      // here.
      return new ItemRecycleCouponSelectBinding((FrameLayout) rootView, container, ivCheck, llPrice,
          termDescription, tvCouponPrice, tvCouponStatus, tvCouponTitle, tvDesc, tvDiscountDesc,
          vPosition);
    }
    // For example, if container is found but ivCheck is not, id equals R.id.ivCheck, and
    // getResourceName gives the full package:id/ivCheck name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
