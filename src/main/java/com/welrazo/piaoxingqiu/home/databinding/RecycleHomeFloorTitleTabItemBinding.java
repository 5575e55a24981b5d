/*
 * Binds the recycle_home_floor_title_tab_item layout and exposes its SmartTabLayout and a text
 * view as final fields, each found once by id. The inflate overloads build the tree and pass its
 * root to bind. bind looks up both views in order and throws if either is missing, so every
 * binding holds two non-null views.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.android.smarttablayout.SmartTabLayout;
import com.welrazo.piaoxingqiu.home.R;
import com.welrazo.piaoxingqiu.home.R;

public final class RecycleHomeFloorTitleTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartTabLayout smartTabSTL;

  @NonNull
  public final TextView viewMoreTv;

  private RecycleHomeFloorTitleTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartTabLayout smartTabSTL, @NonNull TextView viewMoreTv) {
    this.rootView = rootView;
    this.smartTabSTL = smartTabSTL;
    this.viewMoreTv = viewMoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleHomeFloorTitleTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleHomeFloorTitleTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; parent just supplies layout params. The add
    // below happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.recycle_home_floor_title_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleHomeFloorTitleTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.smartTabSTL;
      SmartTabLayout smartTabSTL = (SmartTabLayout) rootView.findViewById(id);
      if (smartTabSTL == null) {
        break missingId;
      }

      id = R.id.view_more_tv;
      TextView viewMoreTv = (TextView) rootView.findViewById(id);
      if (viewMoreTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RecycleHomeFloorTitleTabItemBinding((ConstraintLayout) rootView, smartTabSTL,
          viewMoreTv);
    }
    // Reports only the first missing id; if smartTabSTL is absent, view_more_tv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
