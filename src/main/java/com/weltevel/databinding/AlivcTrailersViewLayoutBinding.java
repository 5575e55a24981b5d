/*
 * Binds the trailers layout: a RelativeLayout root with a FrameLayout named trailersMask and a
 * tips TextView, both required. inflate creates the views without attaching them, optionally adds
 * the root to a parent, and calls bind. bind throws naming the first of the two ids it cannot
 * find.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class AlivcTrailersViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout trailersMask;

  @NonNull
  public final TextView tvTips;

  private AlivcTrailersViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout trailersMask, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.trailersMask = trailersMask;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcTrailersViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcTrailersViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.alivc_trailers_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcTrailersViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // trailers_mask is checked before tv_tips, so when both are absent the message names
    // trailers_mask.
    missingId: {
      id = IdRes.trailers_mask;
      FrameLayout trailersMask = ViewBindings.findChildViewById(rootView, id);
      if (trailersMask == null) {
        break missingId;
      }

      id = IdRes.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting after both lookups means a root that is not a RelativeLayout fails with
      // ClassCastException, not with the missing-view exception.
      return new AlivcTrailersViewLayoutBinding((RelativeLayout) rootView, trailersMask, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
