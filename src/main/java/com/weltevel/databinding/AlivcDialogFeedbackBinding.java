/*
 * Binds the layout alivc_dialog_feedback. inflate creates the tree and passes the root to bind,
 * which finds three required TextViews in the order cancelTv, reportTv, titleTv and wraps them
 * with the LinearLayout root. The first child not found stops the search, so later ids are never
 * looked up and the thrown message names only that one.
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

public final class AlivcDialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView reportTv;

  @NonNull
  public final TextView titleTv;

  private AlivcDialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView reportTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.reportTv = reportTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.alivc_dialog_feedback, parent, false);
    // Adding the view after inflation keeps bind as the single step that checks children, whether
    // or not the root is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcDialogFeedbackBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = IdRes.cancelTv;
      // findChildViewById searches the descendants of rootView, so a root that itself carries this
      // id does not count.
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = IdRes.reportTv;
      TextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      id = IdRes.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new AlivcDialogFeedbackBinding((LinearLayout) rootView, cancelTv, reportTv, titleTv);
    }
    // getResourceName gives the full package:type/entry form, so a missing reportTv yields a
    // message ending in that id's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
