/*
 * Turns an inflated coupon list item into an object whose final fields hold its views. inflate
 * inflates the layout detached, adds it to the parent only on request, then passes it to bind.
 * bind looks up each child by id in a fixed order and casts it to its declared type. It builds the
 * object only when every lookup succeeds, so a returned binding never holds a null view.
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

import com.welrazo.piaoxingqiu.show.R;
import com.welrazo.piaoxingqiu.show.R;

public final class ItemRecycleShowCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View bgContainerLeft;

  @NonNull
  public final ImageView ivCouponSplit;

  @NonNull
  public final TextView tvCouponDisplay;

  @NonNull
  public final TextView tvCouponObtain;

  @NonNull
  public final TextView tvCouponRuleComments;

  /**
   * Private, so each instance comes from bind with all six references already checked non-null.
   */
  private ItemRecycleShowCouponBinding(@NonNull ConstraintLayout root, @NonNull View bgContainerLeft,
      @NonNull ImageView ivCouponSplit, @NonNull TextView tvCouponDisplay, @NonNull TextView tvCouponObtain,
      @NonNull TextView tvCouponRuleComments) {
    this.root = root;
    this.bgContainerLeft = bgContainerLeft;
    this.ivCouponSplit = ivCouponSplit;
    this.tvCouponDisplay = tvCouponDisplay;
    this.tvCouponObtain = tvCouponObtain;
    this.tvCouponRuleComments = tvCouponRuleComments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecycleShowCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes LayoutInflater return the item root rather than the parent, and
    // lets the parent supply layout params. With attachToParent true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_recycle_show_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleShowCouponBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingName;
    // A break from this labeled block skips construction and lands on the throw, with missingName
    // still naming the lookup that failed.
    missingId: {
      missingName = "bgContainerLeft";
      View bgContainerLeft = rootView.findViewById(R.id.bgContainerLeft);
      if (bgContainerLeft == null) {
        break missingId;
      }

      missingName = "ivCouponSplit";
      ImageView ivCouponSplit = (ImageView) rootView.findViewById(R.id.ivCouponSplit);
      if (ivCouponSplit == null) {
        break missingId;
      }

      missingName = "tvCouponDisplay";
      TextView tvCouponDisplay = (TextView) rootView.findViewById(R.id.tvCouponDisplay);
      if (tvCouponDisplay == null) {
        break missingId;
      }

      missingName = "tvCouponObtain";
      TextView tvCouponObtain = (TextView) rootView.findViewById(R.id.tvCouponObtain);
      if (tvCouponObtain == null) {
        break missingId;
      }

      missingName = "tvCouponRuleComments";
      TextView tvCouponRuleComments = (TextView) rootView.findViewById(R.id.tvCouponRuleComments);
      if (tvCouponRuleComments == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemRecycleShowCouponBinding((ConstraintLayout) rootView, bgContainerLeft,
          ivCouponSplit, tvCouponDisplay, tvCouponObtain, tvCouponRuleComments);
    }
    // Example: a layout lacking ivCouponSplit passes the first lookup, breaks at the second, and
    // throws with a message ending in ivCouponSplit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
