/*
 * Binds fragment_home_show_main: a SmartRefreshLayout root holding a RecyclerView, homeRv, and a
 * MultiStateView. inflate produces the tree and forwards it to bind, which resolves both children
 * by id before building the binding and throws a NullPointerException with the first unresolved
 * id's resource name when one is absent. refreshLayout and rootView refer to one object.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.widgets.MultiStateView;
import com.welrazo.piaoxingqiu.home.R;
import com.welrazo.piaoxingqiu.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeShowMainBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView homeRv;

  @NonNull
  public final MultiStateView multiStateView;

  /**
   * Taken from the root by cast in bind, so it is the root itself rather than a child.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHomeShowMainBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView homeRv, @NonNull MultiStateView multiStateView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.homeRv = homeRv;
    this.multiStateView = multiStateView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeShowMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeShowMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only while attachToParent is false; otherwise addView below is called on
    // null.
    View root = inflater.inflate(R.layout.fragment_home_show_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeShowMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // homeRv is checked before multiStateView, so its id is the one reported when both are gone.
      id = R.id.homeRv;
      RecyclerView homeRv = rootView.findViewById(id);
      if (homeRv == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentHomeShowMainBinding((SmartRefreshLayout) rootView, homeRv, multiStateView,
          refreshLayout);
    }
    // For example, a layout lacking multiStateView leaves id equal to R.id.multiStateView and a
    // message ending in a name like package:id/multiStateView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
