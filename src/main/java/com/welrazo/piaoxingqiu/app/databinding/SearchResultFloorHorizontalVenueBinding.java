/*
 * Wraps search_result_floor_horizontal_venue, whose root is a lone RecyclerView, so getRoot and
 * horizontalShowRv return the same object. inflate creates the view, and bind casts it without any
 * findViewById lookup.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;

public final class SearchResultFloorHorizontalVenueBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView horizontalShowRv;

  private SearchResultFloorHorizontalVenueBinding(@NonNull RecyclerView root,
      @NonNull RecyclerView horizontalShowRv) {
    this.root = root;
    this.horizontalShowRv = horizontalShowRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static SearchResultFloorHorizontalVenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultFloorHorizontalVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the RecyclerView as the view handed to bind; attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_result_floor_horizontal_venue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultFloorHorizontalVenueBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException naming rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here.
    RecyclerView horizontalShowRv = (RecyclerView) rootView;

    return new SearchResultFloorHorizontalVenueBinding((RecyclerView) rootView, horizontalShowRv);
  }
}
