/*
 * Binds a layout whose root is a NestedScrollView holding a ConstraintLayout, an ImageView, a
 * TextView and two RecyclerViews. inflate creates the tree, and bind checks the five children by
 * id in a fixed order before storing them in public final fields through the private constructor.
 * A missing child makes bind throw a NullPointerException carrying that id's resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

public final class SearchFragmentSearchRecordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final ImageView removeHistoryBtn;

  @NonNull
  public final RecyclerView rvSearchHistoryList;

  @NonNull
  public final RecyclerView rvSearchHotList;

  @NonNull
  public final TextView tvSearchHistoryTitle;

  private SearchFragmentSearchRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout historyLayout, @NonNull ImageView removeHistoryBtn,
      @NonNull RecyclerView rvSearchHistoryList, @NonNull RecyclerView rvSearchHotList,
      @NonNull TextView tvSearchHistoryTitle) {
    this.rootView = rootView;
    this.historyLayout = historyLayout;
    this.removeHistoryBtn = removeHistoryBtn;
    this.rvSearchHistoryList = rvSearchHistoryList;
    this.rvSearchHotList = rvSearchHotList;
    this.tvSearchHistoryTitle = tvSearchHistoryTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container derives layout params for the root; the caller attaches
    // getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the NestedScrollView root for bind. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.search_fragment_search_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentSearchRecordBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labelled block when a break happens.
    int id;
    missingId: {
      // historyLayout is a descendant ConstraintLayout, not the root, since the root must be a
      // NestedScrollView for the cast below to succeed.
      id = R.id.historyLayout;
      ConstraintLayout historyLayout = (ConstraintLayout) rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.removeHistoryBtn;
      ImageView removeHistoryBtn = (ImageView) rootView.findViewById(id);
      if (removeHistoryBtn == null) {
        break missingId;
      }

      id = R.id.rv_search_history_list;
      RecyclerView rvSearchHistoryList = (RecyclerView) rootView.findViewById(id);
      if (rvSearchHistoryList == null) {
        break missingId;
      }

      // Both lists are RecyclerViews, so only their ids tell them apart. The constructor call must
      // keep them in the same order as its parameters.
      id = R.id.rv_search_hot_list;
      RecyclerView rvSearchHotList = (RecyclerView) rootView.findViewById(id);
      if (rvSearchHotList == null) {
        break missingId;
      }

      id = R.id.tv_search_history_title;
      TextView tvSearchHistoryTitle = (TextView) rootView.findViewById(id);
      if (tvSearchHistoryTitle == null) {
        break missingId;
      }

      return new SearchFragmentSearchRecordBinding((NestedScrollView) rootView, historyLayout,
          removeHistoryBtn, rvSearchHistoryList, rvSearchHotList, tvSearchHistoryTitle);
    }
    // Reached only after a break. For example, if rv_search_hot_list is absent, the message names
    // that id even when tv_search_history_title is also absent, because lookup stops at the first
    // miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
