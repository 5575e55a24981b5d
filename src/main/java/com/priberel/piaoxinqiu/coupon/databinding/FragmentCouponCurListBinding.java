/*
 * Binds the current-coupon-list fragment layout: a ConstraintLayout root holding a container frame
 * and exchange, history and title text views. The inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, then call bind. bind checks the four ids in turn
 * and throws on the first one it cannot find. Otherwise it passes the found views and the cast
 * root to the private constructor, whose fields stay fixed afterward.
 */
package com.priberel.piaoxinqiu.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priberel.piaoxinqiu.coupon.R;

public final class FragmentCouponCurListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvCouponExchange;

  @NonNull
  public final TextView tvHistoryCoupon;

  @NonNull
  public final TextView tvTitle;

  private FragmentCouponCurListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView tvCouponExchange,
      @NonNull TextView tvHistoryCoupon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tvCouponExchange = tvCouponExchange;
    this.tvHistoryCoupon = tvHistoryCoupon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponCurListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponCurListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is hard-coded to false; attachment happens only through the addView call below, which
    // dereferences parent.
    View root = inflater.inflate(R.layout.fragment_coupon_cur_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponCurListBinding bind(@NonNull View rootView) {
    // Name of the first view that is not found, used in the exception message
    String missingId;
    // The labeled block gives a single exit for every failed lookup. Any break skips the
    // constructor and reaches the throw, carrying the id most recently assigned to missingId.
    missingView: {
      missingId = "container";
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingView;
      }

      missingId = "tvCouponExchange";
      TextView tvCouponExchange = rootView.findViewById(R.id.tvCouponExchange);
      if (tvCouponExchange == null) {
        break missingView;
      }

      missingId = "tvHistoryCoupon";
      TextView tvHistoryCoupon = rootView.findViewById(R.id.tvHistoryCoupon);
      if (tvHistoryCoupon == null) {
        break missingView;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingView;
      }

      // bind accepts any View but casts it to ConstraintLayout, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentCouponCurListBinding((ConstraintLayout) rootView, container,
          tvCouponExchange, tvHistoryCoupon, tvTitle);
    }
    // Reached only through a break; a lookup order of container, tvCouponExchange,
    // tvHistoryCoupon, tvTitle decides which name appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
