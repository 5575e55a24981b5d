/*
 * Holds typed references to the twelve child views of the item_recycle_coupon_list layout, whose
 * root is a FrameLayout containing a CardView. inflate builds that tree and hands its root to
 * bind, which finds each child by id in declaration order. The first lookup that returns null ends
 * the search and raises a NullPointerException naming that id. Callers therefore receive either a
 * binding with every field set or no binding at all.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.priberel.piaoxinqiu.coupon.R;

public final class ItemRecycleCouponListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Barrier barrierPriceBottom;

  /**
   * Both this binding and ActivityObtainCouponBinding look up R.id.container, but here the view
   * found must be a CardView. A view of another type fails at the assignment in bind.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView ivUsed;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final ImageView splitLine;

  @NonNull
  public final TextView termDescription;

  @NonNull
  public final TextView tvCouponAction;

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

  /**
   * The constructor is private. bind is the only way in, and it passes nothing it has not
   * null-checked.
   */
  private ItemRecycleCouponListBinding(@NonNull FrameLayout root,
      @NonNull Barrier barrierPriceBottom, @NonNull CardView container, @NonNull ImageView ivUsed,
      @NonNull LinearLayout llPrice, @NonNull ImageView splitLine,
      @NonNull TextView termDescription, @NonNull TextView tvCouponAction,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponStatus,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvDesc,
      @NonNull TextView tvDiscountDesc) {
    this.root = root;
    this.barrierPriceBottom = barrierPriceBottom;
    this.container = container;
    this.ivUsed = ivUsed;
    this.llPrice = llPrice;
    this.splitLine = splitLine;
    this.termDescription = termDescription;
    this.tvCouponAction = tvCouponAction;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponStatus = tvCouponStatus;
    this.tvCouponTitle = tvCouponTitle;
    this.tvDesc = tvDesc;
    this.tvDiscountDesc = tvDiscountDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecycleCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params for that parent. The item
    // is attached only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_recycle_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleCouponListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findViewById searches the root and its descendants and returns the first match, so an id
      // reused deeper in the tree binds the first view found.
      id = R.id.barrierPriceBottom;
      Barrier barrierPriceBottom = rootView.findViewById(id);
      if (barrierPriceBottom == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivUsed;
      ImageView ivUsed = rootView.findViewById(id);
      if (ivUsed == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.splitLine;
      ImageView splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.termDescription;
      TextView termDescription = rootView.findViewById(id);
      if (termDescription == null) {
        break missingId;
      }

      id = R.id.tvCouponAction;
      TextView tvCouponAction = rootView.findViewById(id);
      if (tvCouponAction == null) {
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
      // This is the last required lookup; getting past it means all twelve views were found.
      TextView tvDiscountDesc = rootView.findViewById(id);
      if (tvDiscountDesc == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException rather than the
      // missing-view error below.
      return new ItemRecycleCouponListBinding((FrameLayout) rootView, barrierPriceBottom, container,
          ivUsed, llPrice, splitLine, termDescription, tvCouponAction, tvCouponPrice,
          tvCouponStatus, tvCouponTitle, tvDesc, tvDiscountDesc);
    }
    // With id left at, say, R.id.tvCouponStatus, the message reads the prefix followed by that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
