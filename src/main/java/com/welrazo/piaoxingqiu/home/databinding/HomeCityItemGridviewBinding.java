/*
 * Binds home_city_item_gridview, a LinearLayout with a NoScrollGridView and a spacer view, to
 * typed fields. bind resolves the grid and then the spacer by id, returning the binding when both
 * exist and otherwise throwing a NullPointerException whose message carries the resource name of
 * the missing id.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.framework.ui.NoScrollGridView;
import com.welrazo.piaoxingqiu.home.R;
import com.welrazo.piaoxingqiu.home.R;

public final class HomeCityItemGridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gridView;

  /**
   * Looked up by the id view_space; the field name differs from the resource id.
   */
  @NonNull
  public final View viewSpace;

  private HomeCityItemGridviewBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gridView, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCityItemGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCityItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; a true attachToParent adds the view below and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.home_city_item_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCityItemGridviewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.gridView;
      NoScrollGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top view and throws ClassCastException for any other
      // type.
      return new HomeCityItemGridviewBinding((LinearLayout) rootView, gridView, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
