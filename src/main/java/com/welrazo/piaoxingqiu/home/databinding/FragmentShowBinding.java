/*
 * Holds the views of R.layout.fragment_show: a SmartRefreshLayout root, plus a MultiStateView, a
 * RecyclerView and a refresh layout found by ID. Both inflate methods end in bind. bind looks up
 * the three IDs in a fixed order and either returns a binding with all of them set or throws.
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

public final class FragmentShowBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout root;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up by ID, so it is the root object itself if the root carries R.id.refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentShowBinding(@NonNull SmartRefreshLayout root,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.multiStateView = multiStateView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters from it, but attach stays
    // false because inflating with attach set returns the parent rather than the new top view.
    // addView attaches the view afterwards instead, and a true attachToParent with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.fragment_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowBinding bind(@NonNull View rootView) {
    // A lookup that comes back null breaks out and reports the missing view's name.
    String missing;
    // Checks run in field order and stop at the first miss. If multiStateView and recyclerView are
    // found but refreshLayout is not, the message reads 'Missing required view with ID:
    // refreshLayout'.
    missingId: {
      missing = "multiStateView";
      MultiStateView multiStateView = rootView.findViewById(R.id.multiStateView);
      if (multiStateView == null) {
        break missingId;
      }

      missing = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missing = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentShowBinding((SmartRefreshLayout) rootView, multiStateView, recyclerView,
          refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
