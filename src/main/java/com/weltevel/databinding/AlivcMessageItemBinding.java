/*
 * Binds a message-item layout whose LinearLayout root, also exposed as alivcVideoInfoItemLayout,
 * holds one required title TextView. inflate creates the root without attaching it and delegates
 * to bind. bind either returns the binding or throws, naming the tv_video_title id.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class AlivcMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alivcVideoInfoItemLayout;

  @NonNull
  public final TextView tvVideoTitle;

  private AlivcMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alivcVideoInfoItemLayout, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.alivcVideoInfoItemLayout = alivcVideoInfoItemLayout;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams; the root is added below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.alivc_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcMessageItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root is the layout itself, so it is cast rather than found by id. The cast fails with
      // ClassCastException for any root that is not a LinearLayout.
      LinearLayout alivcVideoInfoItemLayout = (LinearLayout) rootView;

      id = IdRes.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new AlivcMessageItemBinding((LinearLayout) rootView, alivcVideoInfoItemLayout,
          tvVideoTitle);
    }
    // id can only be tv_video_title here, since that is the sole lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
