/*
 * Binds the item_home_floor_banner_img layout, whose root is a single SimpleDraweeView exposed as
 * svPoster. inflate builds the view and attaches it on request, then bind wraps the root with no
 * child lookups, so getRoot and svPoster always return one object.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.home.R;

public final class ItemHomeFloorBannerImgBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView svPoster;

  private ItemHomeFloorBannerImgBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView svPoster) {
    this.rootView = rootView;
    this.svPoster = svPoster;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFloorBannerImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFloorBannerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides layout parameters; attachToParent true
    // requires a non-null parent for addView below.
    View root = inflater.inflate(R.layout.item_home_floor_banner_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFloorBannerImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // svPoster is the root itself, not a child; a root of another type throws ClassCastException
    // here.
    SimpleDraweeView svPoster = (SimpleDraweeView) rootView;

    return new ItemHomeFloorBannerImgBinding((SimpleDraweeView) rootView, svPoster);
  }
}
