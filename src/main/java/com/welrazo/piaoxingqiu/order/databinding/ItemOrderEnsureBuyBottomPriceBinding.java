/*
 * Binds the item_order_ensure_buy_bottom_price layout's nine child views, text, image, guideline
 * and FontTextView alike, to final fields. Each inflate path funnels into bind. bind walks the ids
 * in a fixed order and constructs the binding only after all nine are found; the first absent id
 * aborts with a NullPointerException carrying its resource name. Two ids use underscore names
 * while their fields are camelCase, so failure messages show the underscore form.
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

import com.welrazo.piaoxingqiu.app.common.font.FontTextView;
import com.welrazo.piaoxingqiu.order.R;
import com.welrazo.piaoxingqiu.order.R;

public final class ItemOrderEnsureBuyBottomPriceBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomDetailTv;

  @NonNull
  public final TextView commitTv;

  /**
   * Found through R.id.ensure_buy_agree_protocol_name_tv, not an id spelled like this field.
   */
  @NonNull
  public final TextView ensureBuyAgreeProtocolNameTv;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final Guideline leftGl;

  @NonNull
  public final TextView reducePriceTv;

  @NonNull
  public final Guideline rightGl;

  @NonNull
  public final FontTextView totalPriceTv;

  /**
   * Found through R.id.tv_cancel_order_limit_tips.
   */
  @NonNull
  public final TextView tvCancelOrderLimitTips;

  private ItemOrderEnsureBuyBottomPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomDetailTv, @NonNull TextView commitTv,
      @NonNull TextView ensureBuyAgreeProtocolNameTv, @NonNull ImageView ivAgreement,
      @NonNull Guideline leftGl, @NonNull TextView reducePriceTv, @NonNull Guideline rightGl,
      @NonNull FontTextView totalPriceTv, @NonNull TextView tvCancelOrderLimitTips) {
    this.rootView = rootView;
    this.bottomDetailTv = bottomDetailTv;
    this.commitTv = commitTv;
    this.ensureBuyAgreeProtocolNameTv = ensureBuyAgreeProtocolNameTv;
    this.ivAgreement = ivAgreement;
    this.leftGl = leftGl;
    this.reducePriceTv = reducePriceTv;
    this.rightGl = rightGl;
    this.totalPriceTv = totalPriceTv;
    this.tvCancelOrderLimitTips = tvCancelOrderLimitTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderEnsureBuyBottomPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places the detached root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderEnsureBuyBottomPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets layout params come from parent while leaving attachment
    // to the check below.
    View root = inflater.inflate(R.layout.item_order_ensure_buy_bottom_price, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderEnsureBuyBottomPriceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Every step stores its id first, so breaking out leaves the failing id in place. For example,
    // if the first two views exist but the protocol text does not, id ends as
    // R.id.ensure_buy_agree_protocol_name_tv, and later lookups such as ivAgreement are skipped.
    missingId: {
      id = R.id.bottomDetailTv;
      TextView bottomDetailTv = rootView.findViewById(id);
      if (bottomDetailTv == null) {
        break missingId;
      }

      id = R.id.commitTv;
      TextView commitTv = rootView.findViewById(id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.ensure_buy_agree_protocol_name_tv;
      TextView ensureBuyAgreeProtocolNameTv = rootView.findViewById(id);
      if (ensureBuyAgreeProtocolNameTv == null) {
        break missingId;
      }

      id = R.id.ivAgreement;
      ImageView ivAgreement = rootView.findViewById(id);
      if (ivAgreement == null) {
        break missingId;
      }

      // The guidelines are required like the other children: a layout without leftGl or rightGl
      // fails binding.
      id = R.id.leftGl;
      Guideline leftGl = rootView.findViewById(id);
      if (leftGl == null) {
        break missingId;
      }

      id = R.id.reducePriceTv;
      TextView reducePriceTv = rootView.findViewById(id);
      if (reducePriceTv == null) {
        break missingId;
      }

      id = R.id.rightGl;
      Guideline rightGl = rootView.findViewById(id);
      if (rightGl == null) {
        break missingId;
      }

      id = R.id.totalPriceTv;
      FontTextView totalPriceTv = rootView.findViewById(id);
      if (totalPriceTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order_limit_tips;
      TextView tvCancelOrderLimitTips = rootView.findViewById(id);
      if (tvCancelOrderLimitTips == null) {
        break missingId;
      }

      return new ItemOrderEnsureBuyBottomPriceBinding((ConstraintLayout) rootView, bottomDetailTv,
          commitTv, ensureBuyAgreeProtocolNameTv, ivAgreement, leftGl, reducePriceTv, rightGl,
          totalPriceTv, tvCancelOrderLimitTips);
    }
    // Produces a name like package:id/tv_cancel_order_limit_tips, using the resource spelling
    // rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
