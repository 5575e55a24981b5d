/*
 * Turns the inflated show-list layout into typed references: a SmartRefreshLayout root holding a
 * RecyclerView and a MultiStateView. inflate builds the tree and passes it to bind. bind finds
 * each child by id in a fixed order and either builds the binding or throws an exception naming
 * the first id it could not find.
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

public final class FragmentHomeShowListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView mainView;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHomeShowListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView mainView, @NonNull MultiStateView multiStateView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.multiStateView = multiStateView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. Attaching is done by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_show_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeShowListBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup breaks out with missingId still naming that view, so the exception
    // reports the first missing one; e.g. the message ends in multiStateView if only mainView was
    // found.
    missingId: {
      missingId = "mainView";
      RecyclerView mainView = (RecyclerView) rootView.findViewById(R.id.mainView);
      if (mainView == null) {
        break missingId;
      }

      missingId = "multiStateView";
      MultiStateView multiStateView = (MultiStateView) rootView.findViewById(R.id.multiStateView);
      if (multiStateView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the given root is itself a SmartRefreshLayout.
      return new FragmentHomeShowListBinding((SmartRefreshLayout) rootView, mainView, multiStateView,
          refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
