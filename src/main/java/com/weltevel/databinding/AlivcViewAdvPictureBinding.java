/*
 * Binds the four views of the alivc_view_adv_picture layout to typed fields. inflate adds the
 * layout's views straight into a parent the caller supplies, then hands that parent to bind. bind
 * looks up each view by id in a fixed order and builds the binding, or throws naming the first
 * view it could not find. Because the views go into the parent, the parent itself becomes the
 * binding's root.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdRes;
import resources.LayoutIds;

public final class AlivcViewAdvPictureBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView alivcBack;

  @NonNull
  public final ImageView ivAdv;

  @NonNull
  public final RelativeLayout rlAdvPictureRoot;

  @NonNull
  public final TextView tvCountDown;

  private AlivcViewAdvPictureBinding(@NonNull View rootView, @NonNull ImageView alivcBack,
      @NonNull ImageView ivAdv, @NonNull RelativeLayout rlAdvPictureRoot,
      @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.alivcBack = alivcBack;
    this.ivAdv = ivAdv;
    this.rlAdvPictureRoot = rlAdvPictureRoot;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcViewAdvPictureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is refused here. The
    // two-argument inflate needs a root to attach the views into, and bind then searches that same
    // view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.alivc_view_adv_picture, parent);
    return bind(parent);
  }

  @NonNull
  public static AlivcViewAdvPictureBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null the break leaves id
    // naming the missing view. For example, if alivcBack is found but ivAdv is absent, id still
    // holds iv_adv and the message names it.
    missingId: {
      id = IdRes.alivc_back;
      ImageView alivcBack = ViewBindings.findChildViewById(rootView, id);
      if (alivcBack == null) {
        break missingId;
      }

      id = IdRes.iv_adv;
      ImageView ivAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivAdv == null) {
        break missingId;
      }

      id = IdRes.rl_adv_picture_root;
      RelativeLayout rlAdvPictureRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvPictureRoot == null) {
        break missingId;
      }

      id = IdRes.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      return new AlivcViewAdvPictureBinding(rootView, alivcBack, ivAdv, rlAdvPictureRoot,
          tvCountDown);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
