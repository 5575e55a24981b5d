/*
 * Binds the coupon-list activity layout: a LinearLayout root plus a container frame, a title bar
 * and a customer text view, all required. Both inflate overloads inflate the layout and pass the
 * root to bind. bind finds each child by id and builds the binding through the private
 * constructor, or throws if any child is absent.
 */
package com.priberel.piaoxinqiu.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.priberel.piaoxinqiu.coupon.R;

public final class ActivityCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCustomer;

  private ActivityCouponListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull TitleBar titleBar, @NonNull TextView tvCustomer) {
    this.rootView = rootView;
    this.container = container;
    this.titleBar = titleBar;
    this.tvCustomer = tvCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here, so the parent only supplies layout params and
    // attachToParent alone decides whether the root is added. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponListBinding bind(@NonNull View rootView) {
    // Name of the first view that is not found, used in the exception message
    String missingId;
    // The ids are looked up in field order, and missingId is set before each lookup, so a break
    // reports the first view that is absent. For example, a layout lacking only titleBar gives a
    // message ending in "titleBar".
    missingView: {
      missingId = "container";
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingView;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingView;
      }

      missingId = "tvCustomer";
      TextView tvCustomer = rootView.findViewById(R.id.tvCustomer);
      if (tvCustomer == null) {
        break missingView;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityCouponListBinding((LinearLayout) rootView, container, titleBar,
          tvCustomer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
