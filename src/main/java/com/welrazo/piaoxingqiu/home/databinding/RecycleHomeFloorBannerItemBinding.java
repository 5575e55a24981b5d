/*
 * Binds the recycle_home_floor_banner_item layout, whose ConstraintLayout root contains a Banner
 * and an ArcView. inflate builds the tree and hands the root to bind, which checks the two
 * children and throws a NullPointerException naming any missing ID. The root is exposed twice,
 * through getRoot() and through the clRootView field, and both refer to the same ConstraintLayout.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.widgets.ArcView;
import com.welrazo.piaoxingqiu.app.widgets.banner.Banner;
import com.welrazo.piaoxingqiu.home.R;

public final class RecycleHomeFloorBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ArcView bgArcView;

  /**
   * This field is not looked up by ID: bind assigns the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  private RecycleHomeFloorBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ArcView bgArcView, @NonNull ConstraintLayout clRootView) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgArcView = bgArcView;
    this.clRootView = clRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleHomeFloorBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleHomeFloorBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, and the view is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycle_home_floor_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleHomeFloorBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      // A view with this ID that is not a Banner causes a ClassCastException at this assignment,
      // not the missing-view exception.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bgArcView;
      ArcView bgArcView = rootView.findViewById(id);
      if (bgArcView == null) {
        break missingId;
      }

      // The root fills clRootView, so no lookup or missing-ID check is needed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      return new RecycleHomeFloorBannerItemBinding((ConstraintLayout) rootView, banner, bgArcView,
          clRootView);
    }
    // This line is reached only through a break, with id set to the banner or bgArcView ID that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
