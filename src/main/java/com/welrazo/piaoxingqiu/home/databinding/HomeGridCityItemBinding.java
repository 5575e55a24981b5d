/*
 * Binds the home_grid_city_item layout, whose only view is a TextView used both as root and as
 * cityNameTv. inflate builds it and optionally attaches it to a parent, and bind turns the root
 * into the holder with two identical casts.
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

public final class HomeGridCityItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cityNameTv;

  private HomeGridCityItemBinding(@NonNull TextView rootView, @NonNull TextView cityNameTv) {
    this.rootView = rootView;
    this.cityNameTv = cityNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGridCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGridCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the parent a source of layout parameters only; with attachToParent
    // true a null parent breaks addView.
    View root = inflater.inflate(R.layout.home_grid_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGridCityItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cityNameTv and getRoot refer to the same view; a non-TextView root fails with
    // ClassCastException.
    return new HomeGridCityItemBinding((TextView) rootView, (TextView) rootView);
  }
}
