/*
 * Wraps a list screen whose root is a SmartRefreshLayout, exposing a MultiStateView, the refresh
 * layout and a RecyclerView named rvCoupon as final fields. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to the parent themselves, then hand the root to
 * bind. bind resolves the three children in field order and either returns the binding or throws,
 * naming the first view it could not find.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.widgets.MultiStateView;
import com.welrazo.piaoxingqiu.show.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShowSpecificListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCoupon;

  private FragmentShowSpecificListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MultiStateView multiStateView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCoupon) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
    this.refreshLayout = refreshLayout;
    this.rvCoupon = rvCoupon;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowSpecificListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowSpecificListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the layout read its params, while false keeps attachment to the
    // branch below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_show_specific_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowSpecificListBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in the order multiStateView, refreshLayout, rvCoupon, and a break skips the
    // rest, so only the first missing view is reported even if several are absent.
    missingId: {
      missingId = "multiStateView";
      MultiStateView multiStateView = rootView.findViewById(R.id.multiStateView);
      if (multiStateView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      // findViewById also checks the root view itself, so if the root carries this id,
      // refreshLayout and getRoot return the same object.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvCoupon";
      RecyclerView rvCoupon = rootView.findViewById(R.id.rvCoupon);
      if (rvCoupon == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a SmartRefreshLayout, otherwise
      // ClassCastException is thrown.
      return new FragmentShowSpecificListBinding((SmartRefreshLayout) rootView, multiStateView,
          refreshLayout, rvCoupon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
