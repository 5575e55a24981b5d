/*
 * Wraps the recycle_home_horizontal_show_item layout, whose root is itself a RecyclerView, so
 * rootView and horizontalShowRv are one object. The inflate overloads create the view and pass it
 * to bind. bind only checks for null and casts; it does no child lookup.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.home.R;

public final class RecycleHomeHorizontalShowItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView horizontalShowRv;

  private RecycleHomeHorizontalShowItemBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView horizontalShowRv) {
    this.rootView = rootView;
    this.horizontalShowRv = horizontalShowRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleHomeHorizontalShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleHomeHorizontalShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. parent gives layout params, and the add below happens only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.recycle_home_horizontal_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleHomeHorizontalShowItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a RecyclerView.
    RecyclerView horizontalShowRv = (RecyclerView) rootView;

    return new RecycleHomeHorizontalShowItemBinding((RecyclerView) rootView, horizontalShowRv);
  }
}
