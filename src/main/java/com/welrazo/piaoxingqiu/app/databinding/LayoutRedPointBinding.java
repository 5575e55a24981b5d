/*
 * Wraps the layout_red_point tree, a single SimpleDraweeView that serves as both root and
 * redPoint. Inflation passes the view to bind, which does no id lookups and only checks for null
 * and casts.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.app.R;

public final class LayoutRedPointBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  /**
   * Same object as the root; there is no child to find.
   */
  @NonNull
  public final SimpleDraweeView redPoint;

  private LayoutRedPointBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView redPoint) {
    this.rootView = rootView;
    this.redPoint = redPoint;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_red_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedPointBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root out of the
    // instance.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    SimpleDraweeView redPoint = (SimpleDraweeView) rootView;

    return new LayoutRedPointBinding((SimpleDraweeView) rootView, redPoint);
  }
}
