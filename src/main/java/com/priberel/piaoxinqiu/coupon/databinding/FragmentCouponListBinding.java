/*
 * Binds the fragment_coupon_list layout, whose root is a SmartRefreshLayout holding a
 * MultiStateView and a RecyclerView. inflate creates the tree and hands its root to bind. bind
 * looks up the two children by id and wraps them, or throws a NullPointerException that names the
 * first one absent.
 */
package com.priberel.piaoxinqiu.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priberel.piaoxinqiu.coupon.R;
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCouponListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout root;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCoupon;

  private FragmentCouponListBinding(@NonNull SmartRefreshLayout root,
      @NonNull MultiStateView multiStateView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCoupon) {
    this.root = root;
    this.multiStateView = multiStateView;
    this.refreshLayout = refreshLayout;
    this.rvCoupon = rvCoupon;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets the inflater build the root's layout params for it. Attaching
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      // The refresh layout is the root itself rather than a child, so it is not looked up and can
      // never be the missing view. root and refreshLayout end up pointing at the same object.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rvCoupon;
      RecyclerView rvCoupon = rootView.findViewById(id);
      if (rvCoupon == null) {
        break missingId;
      }

      return new FragmentCouponListBinding((SmartRefreshLayout) rootView, multiStateView,
          refreshLayout, rvCoupon);
    }
    // Reached only through a break, with id naming the child for which findViewById returned null,
    // either multiStateView or rvCoupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
