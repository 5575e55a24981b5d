/*
 * Binds the item_ensure_buy_floor_coupon layout to typed fields: two guidelines, an image, a
 * constraint-layout Layer and four text views. inflate creates the layout and calls bind, which
 * checks the eight ids in order and stops at the first one not found. The root is exposed twice,
 * through getRoot() and through couponContainer, and both refer to the same object.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;

public final class ItemEnsureBuyFloorCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout couponContainer;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ImageView ivCouponSelect;

  @NonNull
  public final Layer layerCouponSelect;

  @NonNull
  public final TextView tvCouponSelect;

  @NonNull
  public final TextView tvCouponSelectNum;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountNum;

  private ItemEnsureBuyFloorCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout couponContainer, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull ImageView ivCouponSelect,
      @NonNull Layer layerCouponSelect, @NonNull TextView tvCouponSelect,
      @NonNull TextView tvCouponSelectNum, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountNum) {
    this.rootView = rootView;
    this.couponContainer = couponContainer;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.ivCouponSelect = ivCouponSelect;
    this.layerCouponSelect = layerCouponSelect;
    this.tvCouponSelect = tvCouponSelect;
    this.tvCouponSelectNum = tvCouponSelectNum;
    this.tvDiscount = tvDiscount;
    this.tvDiscountNum = tvDiscountNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnsureBuyFloorCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnsureBuyFloorCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. The addView call below attaches it
    // instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ensure_buy_floor_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnsureBuyFloorCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException before any id is checked.
      ConstraintLayout couponContainer = (ConstraintLayout) rootView;

      // glLeft is the first id checked. If only tvDiscountNum is missing, all seven earlier
      // lookups succeed and its id is the one reported.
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

      id = R.id.ivCouponSelect;
      ImageView ivCouponSelect = rootView.findViewById(id);
      if (ivCouponSelect == null) {
        break missingId;
      }

      id = R.id.layerCouponSelect;
      Layer layerCouponSelect = rootView.findViewById(id);
      if (layerCouponSelect == null) {
        break missingId;
      }

      id = R.id.tvCouponSelect;
      TextView tvCouponSelect = rootView.findViewById(id);
      if (tvCouponSelect == null) {
        break missingId;
      }

      id = R.id.tvCouponSelectNum;
      TextView tvCouponSelectNum = rootView.findViewById(id);
      if (tvCouponSelectNum == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountNum;
      TextView tvDiscountNum = rootView.findViewById(id);
      if (tvDiscountNum == null) {
        break missingId;
      }

      // The root is passed both as rootView and, already cast, as couponContainer.
      return new ItemEnsureBuyFloorCouponBinding((ConstraintLayout) rootView, couponContainer,
          glLeft, glRight, ivCouponSelect, layerCouponSelect, tvCouponSelect, tvCouponSelectNum,
          tvDiscount, tvDiscountNum);
    }
    // id still holds the last id tried, which is the missing one. getResourceName gives it in the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
