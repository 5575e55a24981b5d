/*
 * Binds the empty-view layout: a LinearLayout root holding a title TextView, a detail TextView and
 * an ImageView, all required. inflate builds the views without attaching them, optionally adds the
 * root to the given parent, and delegates to bind. bind checks the ids in the order detail, image,
 * title, and throws naming the first one missing.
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

public final class AlivcLayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyViewDetail;

  @NonNull
  public final ImageView emptyViewImg;

  @NonNull
  public final TextView emptyViewTitle;

  private AlivcLayoutEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyViewDetail, @NonNull ImageView emptyViewImg,
      @NonNull TextView emptyViewTitle) {
    this.rootView = rootView;
    this.emptyViewDetail = emptyViewDetail;
    this.emptyViewImg = emptyViewImg;
    this.emptyViewTitle = emptyViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcLayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcLayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's LayoutParams here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.alivc_layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcLayoutEmptyViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Ids are checked detail, then image, then title, so when several are missing the exception
    // names only the earliest. For example, it reports empty_view_detail even if empty_view_title
    // is absent too.
    missingId: {
      id = IdRes.empty_view_detail;
      TextView emptyViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDetail == null) {
        break missingId;
      }

      id = IdRes.empty_view_img;
      ImageView emptyViewImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImg == null) {
        break missingId;
      }

      id = IdRes.empty_view_title;
      TextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups, so a root of the wrong type fails with
      // ClassCastException only once every id has been found.
      return new AlivcLayoutEmptyViewBinding((LinearLayout) rootView, emptyViewDetail, emptyViewImg,
          emptyViewTitle);
    }
    // Reached only through a break, with id holding the view that was not found; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
