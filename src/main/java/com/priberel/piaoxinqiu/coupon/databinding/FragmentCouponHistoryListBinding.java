/*
 * Binds the coupon history list layout by inflating it or taking an existing root, then finding a
 * tab strip, a title text view and a ViewPager2 by ID and keeping them as final fields. Both
 * inflate overloads lead into bind, so an instance is built only after all three views are found.
 * A missing view stops construction with a NullPointerException that names its field.
 */
package com.priberel.piaoxinqiu.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.priberel.piaoxinqiu.coupon.R;
import com.welrazo.piaoxingqiu.app.widgets.smarttablayout.SmartTabLayout;

/**
 * 优惠券历史列表页
 */
public final class FragmentCouponHistoryListBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind fills it by casting the given view to
   * ConstraintLayout, so a root of any other type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartTabLayout stlCoupon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentCouponHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartTabLayout stlCoupon, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.stlCoupon = stlCoupon;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout parameters;
    // attaching happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coupon_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponHistoryListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in field order, and the first one that returns null records its field name and
    // leaves this labeled block, so the return below runs only when all three views exist.
    missingId: {
      id = R.id.stlCoupon;
      SmartTabLayout stlCoupon = rootView.findViewById(id);
      if (stlCoupon == null) {
        missingId = "stlCoupon";
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        missingId = "viewPager2";
        break missingId;
      }

      return new FragmentCouponHistoryListBinding((ConstraintLayout) rootView, stlCoupon, tvTitle,
          viewPager2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
