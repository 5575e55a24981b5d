/*
 * Binds the twenty-eight id-bearing views of the alivc_view_control layout, whose root must be a
 * RelativeLayout, to typed fields. Callers either inflate the layout, with optional attachment to
 * a parent, or pass an already-built root to bind. Both paths end in bind, which looks up every
 * view by id in a fixed order and throws on the first one missing. The private constructor only
 * stores what bind found, so every view field is non-null once a binding exists.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdRes;
import resources.LayoutIds;

public final class AlivcViewControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The large and small info groups each have their own bar, duration, position and seekbar. bind
   * requires both sets, so a layout lacking either set cannot be bound.
   */
  @NonNull
  public final LinearLayout alivcInfoLargeBar;

  @NonNull
  public final TextView alivcInfoLargeDuration;

  @NonNull
  public final TextView alivcInfoLargePosition;

  @NonNull
  public final Button alivcInfoLargeRateBtn;

  @NonNull
  public final SeekBar alivcInfoLargeSeekbar;

  @NonNull
  public final LinearLayout alivcInfoSmallBar;

  @NonNull
  public final TextView alivcInfoSmallDuration;

  @NonNull
  public final TextView alivcInfoSmallPosition;

  @NonNull
  public final SeekBar alivcInfoSmallSeekbar;

  @NonNull
  public final ImageView alivcPlayerState;

  @NonNull
  public final ImageView alivcScreenLock;

  @NonNull
  public final ImageView alivcScreenMode;

  @NonNull
  public final ImageView alivcScreenRecoder;

  @NonNull
  public final ImageView alivcScreenShot;

  /**
   * alivcSeekbar is typed FrameLayout, not SeekBar. The SeekBar-typed views are
   * alivcInfoLargeSeekbar and alivcInfoSmallSeekbar.
   */
  @NonNull
  public final FrameLayout alivcSeekbar;

  @NonNull
  public final ImageView alivcTitleBack;

  @NonNull
  public final ImageView alivcTitleDownload;

  @NonNull
  public final ImageView alivcTitleMore;

  @NonNull
  public final TextView alivcTitleTitle;

  @NonNull
  public final LinearLayout controlbar;

  @NonNull
  public final ImageView controlbarBgIv;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivInputDanmaku;

  @NonNull
  public final LinearLayout screenCostLl;

  @NonNull
  public final LinearLayout titlebar;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvScreenCostState;

  /**
   * Arguments are positional and several neighbours share a type, such as the two TextViews for
   * large duration and large position. A swap in the field, parameter, assignment or bind call
   * would still compile, so adding a view means keeping all four in the same order.
   */
  private AlivcViewControlBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout alivcInfoLargeBar, @NonNull TextView alivcInfoLargeDuration,
      @NonNull TextView alivcInfoLargePosition, @NonNull Button alivcInfoLargeRateBtn,
      @NonNull SeekBar alivcInfoLargeSeekbar, @NonNull LinearLayout alivcInfoSmallBar,
      @NonNull TextView alivcInfoSmallDuration, @NonNull TextView alivcInfoSmallPosition,
      @NonNull SeekBar alivcInfoSmallSeekbar, @NonNull ImageView alivcPlayerState,
      @NonNull ImageView alivcScreenLock, @NonNull ImageView alivcScreenMode,
      @NonNull ImageView alivcScreenRecoder, @NonNull ImageView alivcScreenShot,
      @NonNull FrameLayout alivcSeekbar, @NonNull ImageView alivcTitleBack,
      @NonNull ImageView alivcTitleDownload,
      @NonNull ImageView alivcTitleMore, @NonNull TextView alivcTitleTitle,
      @NonNull LinearLayout controlbar,
      @NonNull ImageView controlbarBgIv, @NonNull FrameLayout fl,
      @NonNull ImageView ivBackground, @NonNull ImageView ivInputDanmaku,
      @NonNull LinearLayout screenCostLl,
      @NonNull LinearLayout titlebar, @NonNull TextView tvExit,
      @NonNull TextView tvScreenCostState) {
    this.rootView = rootView;
    this.alivcInfoLargeBar = alivcInfoLargeBar;
    this.alivcInfoLargeDuration = alivcInfoLargeDuration;
    this.alivcInfoLargePosition = alivcInfoLargePosition;
    this.alivcInfoLargeRateBtn = alivcInfoLargeRateBtn;
    this.alivcInfoLargeSeekbar = alivcInfoLargeSeekbar;
    this.alivcInfoSmallBar = alivcInfoSmallBar;
    this.alivcInfoSmallDuration = alivcInfoSmallDuration;
    this.alivcInfoSmallPosition = alivcInfoSmallPosition;
    this.alivcInfoSmallSeekbar = alivcInfoSmallSeekbar;
    this.alivcPlayerState = alivcPlayerState;
    this.alivcScreenLock = alivcScreenLock;
    this.alivcScreenMode = alivcScreenMode;
    this.alivcScreenRecoder = alivcScreenRecoder;
    this.alivcScreenShot = alivcScreenShot;
    this.alivcSeekbar = alivcSeekbar;
    this.alivcTitleBack = alivcTitleBack;
    this.alivcTitleDownload = alivcTitleDownload;
    this.alivcTitleMore = alivcTitleMore;
    this.alivcTitleTitle = alivcTitleTitle;
    this.controlbar = controlbar;
    this.controlbarBgIv = controlbarBgIv;
    this.fl = fl;
    this.ivBackground = ivBackground;
    this.ivInputDanmaku = ivInputDanmaku;
    this.screenCostLl = screenCostLl;
    this.titlebar = titlebar;
    this.tvExit = tvExit;
    this.tvScreenCostState = tvScreenCostState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcViewControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcViewControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater lets a non-null parent supply layout params for the root
    // without adding it. The add is done below only when asked, so a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(LayoutIds.alivc_view_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This binds the inflated root, not the parent, so the binding's root is the layout's own top
    // view.
    return bind(root);
  }

  @NonNull
  public static AlivcViewControlBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so a break leaves it holding the first view not found. For
    // example, with every view present except tv_exit, the first twenty-six lookups succeed and
    // the message names tv_exit. Lookups search the children of rootView, so rootView itself is
    // never matched.
    missingId: {
      id = IdRes.alivc_info_large_bar;
      // findChildViewById is generic and its result is cast to the declared type on assignment. A
      // view that has this id but a different class therefore fails with ClassCastException
      // instead of a missing-view message.
      LinearLayout alivcInfoLargeBar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargeBar == null) {
        break missingId;
      }

      id = IdRes.alivc_info_large_duration;
      TextView alivcInfoLargeDuration = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargeDuration == null) {
        break missingId;
      }

      id = IdRes.alivc_info_large_position;
      TextView alivcInfoLargePosition = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargePosition == null) {
        break missingId;
      }

      id = IdRes.alivc_info_large_rate_btn;
      Button alivcInfoLargeRateBtn = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargeRateBtn == null) {
        break missingId;
      }

      id = IdRes.alivc_info_large_seekbar;
      SeekBar alivcInfoLargeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargeSeekbar == null) {
        break missingId;
      }

      id = IdRes.alivc_info_small_bar;
      LinearLayout alivcInfoSmallBar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoSmallBar == null) {
        break missingId;
      }

      id = IdRes.alivc_info_small_duration;
      TextView alivcInfoSmallDuration = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoSmallDuration == null) {
        break missingId;
      }

      id = IdRes.alivc_info_small_position;
      TextView alivcInfoSmallPosition = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoSmallPosition == null) {
        break missingId;
      }

      id = IdRes.alivc_info_small_seekbar;
      SeekBar alivcInfoSmallSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoSmallSeekbar == null) {
        break missingId;
      }

      id = IdRes.alivc_player_state;
      ImageView alivcPlayerState = ViewBindings.findChildViewById(rootView, id);
      if (alivcPlayerState == null) {
        break missingId;
      }

      id = IdRes.alivc_screen_lock;
      ImageView alivcScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (alivcScreenLock == null) {
        break missingId;
      }

      id = IdRes.alivc_screen_mode;
      ImageView alivcScreenMode = ViewBindings.findChildViewById(rootView, id);
      if (alivcScreenMode == null) {
        break missingId;
      }

      id = IdRes.alivc_screen_recoder;
      ImageView alivcScreenRecoder = ViewBindings.findChildViewById(rootView, id);
      if (alivcScreenRecoder == null) {
        break missingId;
      }

      id = IdRes.alivc_screen_shot;
      ImageView alivcScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (alivcScreenShot == null) {
        break missingId;
      }

      id = IdRes.alivc_seekbar;
      FrameLayout alivcSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alivcSeekbar == null) {
        break missingId;
      }

      id = IdRes.alivc_title_back;
      ImageView alivcTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (alivcTitleBack == null) {
        break missingId;
      }

      id = IdRes.alivc_title_download;
      ImageView alivcTitleDownload = ViewBindings.findChildViewById(rootView, id);
      if (alivcTitleDownload == null) {
        break missingId;
      }

      id = IdRes.alivc_title_more;
      ImageView alivcTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (alivcTitleMore == null) {
        break missingId;
      }

      id = IdRes.alivc_title_title;
      TextView alivcTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (alivcTitleTitle == null) {
        break missingId;
      }

      id = IdRes.controlbar;
      LinearLayout controlbar = ViewBindings.findChildViewById(rootView, id);
      if (controlbar == null) {
        break missingId;
      }

      id = IdRes.controlbarBgIv;
      ImageView controlbarBgIv = ViewBindings.findChildViewById(rootView, id);
      if (controlbarBgIv == null) {
        break missingId;
      }

      id = IdRes.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = IdRes.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = IdRes.iv_input_danmaku;
      ImageView ivInputDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (ivInputDanmaku == null) {
        break missingId;
      }

      id = IdRes.screen_cost_ll;
      LinearLayout screenCostLl = ViewBindings.findChildViewById(rootView, id);
      if (screenCostLl == null) {
        break missingId;
      }

      id = IdRes.titlebar;
      LinearLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = IdRes.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = IdRes.tv_screen_cost_state;
      TextView tvScreenCostState = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenCostState == null) {
        break missingId;
      }

      // The cast runs only after all twenty-eight lookups succeed, so a missing view is reported
      // before a wrong root type. A ViewGroup root that is not a RelativeLayout fails here with
      // ClassCastException.
      return new AlivcViewControlBinding((RelativeLayout) rootView, alivcInfoLargeBar,
          alivcInfoLargeDuration, alivcInfoLargePosition, alivcInfoLargeRateBtn,
          alivcInfoLargeSeekbar, alivcInfoSmallBar, alivcInfoSmallDuration,
          alivcInfoSmallPosition, alivcInfoSmallSeekbar, alivcPlayerState, alivcScreenLock,
          alivcScreenMode, alivcScreenRecoder, alivcScreenShot, alivcSeekbar, alivcTitleBack,
          alivcTitleDownload, alivcTitleMore, alivcTitleTitle,
          controlbar, controlbarBgIv, fl, ivBackground, ivInputDanmaku,
          screenCostLl, titlebar, tvExit, tvScreenCostState);
    }
    // The missing id's resource name goes into the message. The failure is raised as
    // NullPointerException even though nothing null was dereferenced, so callers catching by type
    // must expect that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
