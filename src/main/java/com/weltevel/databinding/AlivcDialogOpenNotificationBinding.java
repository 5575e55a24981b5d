/*
 * Binds the layout alivc_dialog_open_notification to an ImageView and two TextViews beneath a
 * LinearLayout root. Both inflate overloads funnel into bind, which checks that close_btn,
 * contentTv and open_notification_btn all exist before building the holder. If one is absent, it
 * throws a NullPointerException whose message carries the resource name of the first missing id.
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

public final class AlivcDialogOpenNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other two children this one is an ImageView, so it is looked up and stored with
   * that type.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView openNotificationBtn;

  private AlivcDialogOpenNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView contentTv,
      @NonNull TextView openNotificationBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentTv = contentTv;
    this.openNotificationBtn = openNotificationBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcDialogOpenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcDialogOpenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater create matching layout params for the root even though
    // the root is not attached here.
    View root = inflater.inflate(LayoutIds.alivc_dialog_open_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcDialogOpenNotificationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = IdRes.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = IdRes.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = IdRes.open_notification_btn;
      TextView openNotificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationBtn == null) {
        break missingId;
      }

      // The root cast comes last, after every child is known to exist.
      return new AlivcDialogOpenNotificationBinding((LinearLayout) rootView, closeBtn, contentTv,
          openNotificationBtn);
    }
    // For example, a layout lacking open_notification_btn passes the first two checks and ends
    // here with id equal to IdRes.open_notification_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
