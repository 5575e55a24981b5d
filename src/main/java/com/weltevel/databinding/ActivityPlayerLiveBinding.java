/*
 * Holds typed references to the views of the activity_player_live layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and give its root to bind; bind looks
 * up the eight required children in a fixed order, stops at the first one missing, and otherwise
 * passes them all to the private constructor. A missing view ends in a NullPointerException naming
 * its resource, so a layout edit that drops or renames one of these ids fails at bind time.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import res.IdRes;
import res.LayoutIds;

public final class ActivityPlayerLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView coverBgSd;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ConstraintLayout statusBar;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  private ActivityPlayerLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView coverBgSd, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ImageView leftIv, @NonNull ImageView moreIv, @NonNull ImageView shareIv,
      @NonNull ConstraintLayout statusBar, @NonNull TextView statusTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.coverBgSd = coverBgSd;
    this.fragmentContainer = fragmentContainer;
    this.leftIv = leftIv;
    this.moreIv = moreIv;
    this.shareIv = shareIv;
    this.statusBar = statusBar;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed on, so the inflater returns the
    // layout root for bind; a true flag with a null parent makes the addView call throw.
    View root = inflater.inflate(LayoutIds.activity_player_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break fires id names the failing view; if
    // coverBgSd and fragment_container exist but leftIv does not, bind stops there and the later
    // ids are never tried.
    missingId: {
      id = IdRes.coverBgSd;
      // findChildViewById returns null for an id not found under rootView, which each null check
      // below relies on.
      SimpleDraweeView coverBgSd = ViewBindings.findChildViewById(rootView, id);
      if (coverBgSd == null) {
        break missingId;
      }

      id = IdRes.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = IdRes.leftIv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = IdRes.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = IdRes.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = IdRes.statusBar;
      ConstraintLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = IdRes.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = IdRes.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a ConstraintLayout or this throws
      // ClassCastException.
      return new ActivityPlayerLiveBinding((ConstraintLayout) rootView, coverBgSd,
          fragmentContainer, leftIv, moreIv, shareIv, statusBar, statusTv, titleTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
