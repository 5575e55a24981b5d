/*
 * Collects the views of the item_combo_buy_operate_bottom_layout layout: a count icon, five text
 * views and two FontTextView prices. Callers inflate a new tree or pass an existing one to bind.
 * bind verifies all seven children in a fixed order before building the binding, so no instance
 * exists with a view missing. Nothing is shared beyond the view references, all of which sit in
 * the tree under the ConstraintLayout that getRoot returns.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.common.font.FontTextView;
import com.welrazo.piaoxingqiu.show.R;

public final class ItemComboBuyOperateBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCount;

  @NonNull
  public final TextView tvChooseSeat;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscountRule;

  @NonNull
  public final TextView tvNext;

  /**
   * Declared as FontTextView, so bind's assignment throws ClassCastException rather than yielding
   * null if the view with this id has another type.
   */
  @NonNull
  public final FontTextView tvOriginalPrice;

  @NonNull
  public final FontTextView tvTotalPrice;

  /**
   * Parameter order matches field order, and bind passes the views in the order it looked them up.
   */
  private ItemComboBuyOperateBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCount, @NonNull TextView tvChooseSeat, @NonNull TextView tvCount,
      @NonNull TextView tvDiscountRule, @NonNull TextView tvNext,
      @NonNull FontTextView tvOriginalPrice, @NonNull FontTextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivCount = ivCount;
    this.tvChooseSeat = tvChooseSeat;
    this.tvCount = tvCount;
    this.tvDiscountRule = tvDiscountRule;
    this.tvNext = tvNext;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComboBuyOperateBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComboBuyOperateBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater; true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_combo_buy_operate_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComboBuyOperateBottomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If tvDiscountRule is absent, the first three lookups pass and id becomes
    // R.id.tvDiscountRule. The break then skips the rest, and the message reports that name.
    missingId: {
      id = R.id.ivCount;
      ImageView ivCount = rootView.findViewById(id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.tvChooseSeat;
      TextView tvChooseSeat = rootView.findViewById(id);
      if (tvChooseSeat == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDiscountRule;
      TextView tvDiscountRule = rootView.findViewById(id);
      if (tvDiscountRule == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      FontTextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      FontTextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout.
      return new ItemComboBuyOperateBottomLayoutBinding((ConstraintLayout) rootView, ivCount,
          tvChooseSeat, tvCount, tvDiscountRule, tvNext, tvOriginalPrice, tvTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
