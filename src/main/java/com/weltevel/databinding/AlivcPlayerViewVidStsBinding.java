/*
 * Binds a LinearLayout-rooted layout holding four EditText fields and an inner LinearLayout,
 * stsView. The inflate overloads create the views without attaching them and pass the root to
 * bind. bind checks the five ids in a fixed order and throws naming the first one absent. Callers
 * reach the fields directly through the public references; the binding keeps no other state.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class AlivcPlayerViewVidStsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText akId;

  @NonNull
  public final EditText akSecret;

  @NonNull
  public final EditText scuToken;

  /**
   * Found by id beneath the root, so it is a separate view from the LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout stsView;

  @NonNull
  public final EditText vid;

  private AlivcPlayerViewVidStsBinding(@NonNull LinearLayout rootView, @NonNull EditText akId,
      @NonNull EditText akSecret, @NonNull EditText scuToken, @NonNull LinearLayout stsView,
      @NonNull EditText vid) {
    this.rootView = rootView;
    this.akId = akId;
    this.akSecret = akSecret;
    this.scuToken = scuToken;
    this.stsView = stsView;
    this.vid = vid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcPlayerViewVidStsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcPlayerViewVidStsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's LayoutParams; addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.alivc_player_view_vid_sts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcPlayerViewVidStsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The order is akId, akSecret, scuToken, sts_view, vid. A break leaves id on the first missing
    // view, so if both akSecret and vid are absent, only akSecret is reported.
    missingId: {
      id = IdRes.akId;
      EditText akId = ViewBindings.findChildViewById(rootView, id);
      if (akId == null) {
        break missingId;
      }

      id = IdRes.akSecret;
      EditText akSecret = ViewBindings.findChildViewById(rootView, id);
      if (akSecret == null) {
        break missingId;
      }

      id = IdRes.scuToken;
      EditText scuToken = ViewBindings.findChildViewById(rootView, id);
      if (scuToken == null) {
        break missingId;
      }

      id = IdRes.sts_view;
      LinearLayout stsView = ViewBindings.findChildViewById(rootView, id);
      if (stsView == null) {
        break missingId;
      }

      id = IdRes.vid;
      EditText vid = ViewBindings.findChildViewById(rootView, id);
      if (vid == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after every id has been found.
      return new AlivcPlayerViewVidStsBinding((LinearLayout) rootView, akId, akSecret, scuToken,
          stsView, vid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
