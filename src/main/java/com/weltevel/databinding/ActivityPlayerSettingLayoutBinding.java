/*
 * Holds typed references to the views of the activity_player_setting_layout layout, rooted in a
 * RelativeLayout. Both inflate overloads inflate the layout and delegate to bind on its root. bind
 * resolves the eight children by id in a fixed order and builds the binding only when every one is
 * present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class ActivityPlayerSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStartPlayer;

  @NonNull
  public final ImageView ivTabLine;

  @NonNull
  public final ImageView ivUrlplay;

  @NonNull
  public final ImageView ivVidplay;

  @NonNull
  public final FrameLayout playerSettingsContent;

  @NonNull
  public final FrameLayout tabLayout;

  @NonNull
  public final TextView tvUrlplay;

  @NonNull
  public final TextView tvVidplay;

  private ActivityPlayerSettingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStartPlayer, @NonNull ImageView ivTabLine, @NonNull ImageView ivUrlplay,
      @NonNull ImageView ivVidplay, @NonNull FrameLayout playerSettingsContent,
      @NonNull FrameLayout tabLayout, @NonNull TextView tvUrlplay, @NonNull TextView tvVidplay) {
    this.rootView = rootView;
    this.btnStartPlayer = btnStartPlayer;
    this.ivTabLine = ivTabLine;
    this.ivUrlplay = ivUrlplay;
    this.ivVidplay = ivVidplay;
    this.playerSettingsContent = playerSettingsContent;
    this.tabLayout = tabLayout;
    this.tvUrlplay = tvUrlplay;
    this.tvVidplay = tvVidplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so bind receives the layout root; when
    // attachToParent is true, the caller's parent must be non-null for the addView call.
    View root = inflater.inflate(LayoutIds.activity_player_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read after the block, so it identifies the most
    // recent search; a break from the iv_vidplay check, for example, leaves id at IdRes.iv_vidplay
    // and skips the remaining four lookups.
    missingId: {
      id = IdRes.btn_start_player;
      Button btnStartPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPlayer == null) {
        break missingId;
      }

      id = IdRes.iv_tab_line;
      ImageView ivTabLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTabLine == null) {
        break missingId;
      }

      id = IdRes.iv_urlplay;
      ImageView ivUrlplay = ViewBindings.findChildViewById(rootView, id);
      if (ivUrlplay == null) {
        break missingId;
      }

      id = IdRes.iv_vidplay;
      ImageView ivVidplay = ViewBindings.findChildViewById(rootView, id);
      if (ivVidplay == null) {
        break missingId;
      }

      id = IdRes.player_settings_content;
      FrameLayout playerSettingsContent = ViewBindings.findChildViewById(rootView, id);
      if (playerSettingsContent == null) {
        break missingId;
      }

      id = IdRes.tab_layout;
      // The generic result of findChildViewById is checked on assignment, so a view under
      // tab_layout that is not a FrameLayout fails with ClassCastException rather than returning
      // null.
      FrameLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = IdRes.tv_urlplay;
      TextView tvUrlplay = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlplay == null) {
        break missingId;
      }

      id = IdRes.tv_vidplay;
      TextView tvVidplay = ViewBindings.findChildViewById(rootView, id);
      if (tvVidplay == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root is cast, not searched, so it must be
      // a RelativeLayout.
      return new ActivityPlayerSettingLayoutBinding((RelativeLayout) rootView, btnStartPlayer,
          ivTabLine, ivUrlplay, ivVidplay, playerSettingsContent, tabLayout, tvUrlplay, tvVidplay);
    }
    // Only a break arrives here; getResourceName turns the failing id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
