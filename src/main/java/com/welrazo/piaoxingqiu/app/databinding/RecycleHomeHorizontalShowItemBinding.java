/*
 * Wraps the recycle_home_horizontal_show_item layout, whose root is itself the single
 * RecyclerView, so root and horizontalShowRv always refer to the same object. inflate builds the
 * view and passes it to bind, which only checks and casts the root without any findViewById
 * lookup.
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

public final class RecycleHomeHorizontalShowItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView horizontalShowRv;

  private RecycleHomeHorizontalShowItemBinding(@NonNull RecyclerView root,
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
  public static RecycleHomeHorizontalShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleHomeHorizontalShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the RecyclerView itself; a true
    // attachToParent needs a non-null parent for addView.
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

    // No child lookup is needed; a root that is not a RecyclerView fails here with a
    // ClassCastException.
    RecyclerView horizontalShowRv = (RecyclerView) rootView;

    return new RecycleHomeHorizontalShowItemBinding((RecyclerView) rootView, horizontalShowRv);
  }
}
