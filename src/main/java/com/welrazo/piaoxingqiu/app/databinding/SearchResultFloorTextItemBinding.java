/*
 * Wraps search_result_floor_text_item, a layout made of one TextView, so root and tvTitle are the
 * same view. inflate builds the view, and bind only null-checks and casts it.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;

public final class SearchResultFloorTextItemBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView tvTitle;

  private SearchResultFloorTextItemBinding(@NonNull TextView root, @NonNull TextView tvTitle) {
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static SearchResultFloorTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultFloorTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false ensures that bind gets the TextView and not the parent; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.search_result_floor_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultFloorTextItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is not a TextView, this cast throws a ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new SearchResultFloorTextItemBinding((TextView) rootView, tvTitle);
  }
}
