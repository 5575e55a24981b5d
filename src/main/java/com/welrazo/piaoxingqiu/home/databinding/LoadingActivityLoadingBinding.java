/*
 * Binds the loading_activity_loading layout, whose FrameLayout root has no child views referenced
 * here, so the holder exposes only that root. inflate creates the tree and may add it to the
 * parent before bind wraps it.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.home.R;

import java.util.Objects;

public final class LoadingActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoadingActivityLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still uses the parent for layout params; the flag alone decides
    // whether the view is added.
    View root = inflater.inflate(R.layout.loading_activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingActivityLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this is the only check before the cast: a null root
    // throws a NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a FrameLayout throws ClassCastException here.
    return new LoadingActivityLoadingBinding((FrameLayout) rootView);
  }
}
