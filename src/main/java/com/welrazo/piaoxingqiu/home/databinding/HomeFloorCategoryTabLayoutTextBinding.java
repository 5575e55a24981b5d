/*
 * Holds the home_floor_category_tab_layout_text layout, whose root is itself the TextView exposed
 * as customText, so getRoot and customText return the same object. inflate builds the view and
 * optionally attaches it, then bind casts the root without any child lookup.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.home.R;

public final class HomeFloorCategoryTabLayoutTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView customText;

  private HomeFloorCategoryTabLayoutTextBinding(@NonNull TextView rootView,
      @NonNull TextView customText) {
    this.rootView = rootView;
    this.customText = customText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFloorCategoryTabLayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFloorCategoryTabLayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes layout parameters; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.home_floor_category_tab_layout_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFloorCategoryTabLayoutTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments are one cast of the root, and a root that is not a TextView fails
    // here with a ClassCastException.
    return new HomeFloorCategoryTabLayoutTextBinding((TextView) rootView, (TextView) rootView);
  }
}
