/*
 * Holds the home_floor_tab_smart_tab_layout_tab_text layout, a single TextView that serves both as
 * root and as the customText field. inflate creates it from the layout and, on request, adds it to
 * the parent; bind then only casts, because there is no child to look up.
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

public final class HomeFloorTabSmartTabLayoutTabTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView customText;

  private HomeFloorTabSmartTabLayoutTabTextBinding(@NonNull TextView rootView,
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
  public static HomeFloorTabSmartTabLayoutTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFloorTabSmartTabLayoutTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this point, and a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_floor_tab_smart_tab_layout_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFloorTabSmartTabLayoutTabTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // getRoot and customText end up as the same instance; a root of any type other than TextView
    // throws ClassCastException on this cast.
    return new HomeFloorTabSmartTabLayoutTabTextBinding((TextView) rootView, (TextView) rootView);
  }
}
