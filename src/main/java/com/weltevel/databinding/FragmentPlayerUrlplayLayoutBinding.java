/*
 * Binds the URL play layout with a FrameLayout root, holding a start button, a URL text field and
 * a QR code image. Callers get an instance through inflate, which creates the layout and passes it
 * to bind, or by calling bind on an existing root. bind looks up the three children in order and
 * throws on the first one missing.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class FragmentPlayerUrlplayLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnStartPlayer;

  @NonNull
  public final EditText etPlayUrl;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private FragmentPlayerUrlplayLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnStartPlayer, @NonNull EditText etPlayUrl, @NonNull ImageView ivQrcode) {
    this.rootView = rootView;
    this.btnStartPlayer = btnStartPlayer;
    this.etPlayUrl = etPlayUrl;
    this.ivQrcode = ivQrcode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerUrlplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerUrlplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards, so bind receives the layout root; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_player_urlplay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerUrlplayLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and leads to the exception, with id left on the
    // failed lookup.
    missingId: {
      id = IdRes.btn_start_player;
      Button btnStartPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPlayer == null) {
        break missingId;
      }

      id = IdRes.et_play_url;
      EditText etPlayUrl = ViewBindings.findChildViewById(rootView, id);
      if (etPlayUrl == null) {
        break missingId;
      }

      id = IdRes.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the children are
      // found.
      return new FragmentPlayerUrlplayLayoutBinding((FrameLayout) rootView, btnStartPlayer, etPlayUrl,
          ivQrcode);
    }
    // The message carries the full resource name of the missing child, for example its package,
    // type and entry name joined together.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
