/*
 * Exposes a layout with a ConstraintLayout root containing six children. These are a RecyclerView,
 * a MultiStateView from the app widgets, a SmartRefreshLayout from the scwang refresh library, two
 * TextViews and a plain View. Both inflate overloads funnel into bind, which resolves all six
 * children by id before the private constructor stores them. Any absent child ends bind with a
 * NullPointerException naming its resource.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.widgets.MultiStateView;
import com.welrazo.piaoxingqiu.show.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchFragmentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mainView;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final SmartRefreshLayout pullrefreshLayout;

  @NonNull
  public final TextView tvFilterSort;

  @NonNull
  public final TextView tvFilterType;

  @NonNull
  public final View viewCenter;

  private SearchFragmentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mainView, @NonNull MultiStateView multiStateView,
      @NonNull SmartRefreshLayout pullrefreshLayout, @NonNull TextView tvFilterSort,
      @NonNull TextView tvFilterType, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.multiStateView = multiStateView;
    this.pullrefreshLayout = pullrefreshLayout;
    this.tvFilterSort = tvFilterSort;
    this.tvFilterType = tvFilterType;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. Setting attachToParent
    // to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.search_fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentResultBinding bind(@NonNull View rootView) {
    // Set before each findViewById call so the code after the labelled block can report which
    // lookup failed.
    int id;
    missingId: {
      id = R.id.mainView;
      RecyclerView mainView = (RecyclerView) rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = (MultiStateView) rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      // Each container view is cast to its concrete class. A view of another class under one of
      // these ids throws ClassCastException instead of the missing-view error.
      id = R.id.pullrefreshLayout;
      SmartRefreshLayout pullrefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (pullrefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvFilterSort;
      TextView tvFilterSort = (TextView) rootView.findViewById(id);
      if (tvFilterSort == null) {
        break missingId;
      }

      id = R.id.tvFilterType;
      TextView tvFilterType = (TextView) rootView.findViewById(id);
      if (tvFilterType == null) {
        break missingId;
      }

      // Accepted as any View class, so only its presence is checked.
      id = R.id.viewCenter;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      // The two TextView arguments must stay in constructor order, because exchanging tvFilterSort
      // and tvFilterType would still compile.
      return new SearchFragmentResultBinding((ConstraintLayout) rootView, mainView, multiStateView,
          pullrefreshLayout, tvFilterSort, tvFilterType, viewCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
