/*
 * Finds the views of the activity_show_hot_buy layout once and keeps them in typed final fields,
 * so callers reach them without repeated lookups. Both inflate overloads lead into bind. bind
 * looks up the five views in a fixed order and either builds the binding or throws on the first id
 * it cannot find. The binding holds nothing beyond these view references, and getRoot returns the
 * ConstraintLayout that must be the layout's top view.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.welrazo.piaoxingqiu.show.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShowHotBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShowGrabBackground;

  @NonNull
  public final RecyclerView rvShowGrabContent;

  @NonNull
  public final SmartRefreshLayout srlytShowGrabRefresh;

  @NonNull
  public final TitleBar tbShowGrabBar;

  @NonNull
  public final View vItemGrabStatusBar;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * present.
   */
  private ActivityShowHotBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShowGrabBackground, @NonNull RecyclerView rvShowGrabContent,
      @NonNull SmartRefreshLayout srlytShowGrabRefresh, @NonNull TitleBar tbShowGrabBar,
      @NonNull View vItemGrabStatusBar) {
    this.rootView = rootView;
    this.ivShowGrabBackground = ivShowGrabBackground;
    this.rvShowGrabContent = rvShowGrabContent;
    this.srlytShowGrabRefresh = srlytShowGrabRefresh;
    this.tbShowGrabBar = tbShowGrabBar;
    this.vItemGrabStatusBar = vItemGrabStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowHotBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowHotBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params of the
    // parent's type. Attaching is done by addView below instead, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_show_hot_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowHotBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_show_grab_background;
      ImageView ivShowGrabBackground = rootView.findViewById(id);
      if (ivShowGrabBackground == null) {
        break missingId;
      }

      id = R.id.rv_show_grab_content;
      RecyclerView rvShowGrabContent = rootView.findViewById(id);
      if (rvShowGrabContent == null) {
        break missingId;
      }

      id = R.id.srlyt_show_grab_refresh;
      SmartRefreshLayout srlytShowGrabRefresh = rootView.findViewById(id);
      if (srlytShowGrabRefresh == null) {
        break missingId;
      }

      id = R.id.tb_show_grab_bar;
      TitleBar tbShowGrabBar = rootView.findViewById(id);
      if (tbShowGrabBar == null) {
        break missingId;
      }

      id = R.id.v_item_grab_status_bar;
      View vItemGrabStatusBar = rootView.findViewById(id);
      if (vItemGrabStatusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout,
      // even when all five children were found.
      return new ActivityShowHotBuyBinding((ConstraintLayout) rootView, ivShowGrabBackground,
          rvShowGrabContent, srlytShowGrabRefresh, tbShowGrabBar, vItemGrabStatusBar);
    }
    // Reached only through a break. getResourceName turns the id still held in id into its full
    // resource name for the message, so a missing background view reports the name of
    // iv_show_grab_background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
