/*
 * Wraps an inflated thumbnail layout whose root is a LinearLayout and keeps direct references to
 * its image child and its position text child. Callers either use an inflate overload or hand an
 * already inflated view to bind, and both inflate overloads end in bind. bind looks up each
 * required child by ID and throws if one is absent, so a returned binding never holds a null
 * field.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class AlivcViewThumbnailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvPosition;

  private AlivcViewThumbnailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumbnail,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcViewThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcViewThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters while still
    // returning the layout's own root, which is what bind needs; attaching is done separately
    // below.
    View root = inflater.inflate(LayoutIds.alivc_view_thumbnail, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the one-argument overload passes null and false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcViewThumbnailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing view in lookup order.
    missingId: {
      id = IdRes.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = IdRes.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AlivcViewThumbnailBinding((LinearLayout) rootView, ivThumbnail, tvPosition);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
