/*
 * Binds the activity_player_settings_tab_item layout, a LinearLayout root with a single required
 * ImageView; inflate delegates to bind, and bind either wraps both views in a new binding or
 * throws NullPointerException naming the missing image id.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class ActivityPlayerSettingsTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageUgc;

  private ActivityPlayerSettingsTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageUgc) {
    this.rootView = rootView;
    this.imageUgc = imageUgc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerSettingsTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerSettingsTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_player_settings_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerSettingsTabItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has one exit by break: a null from the image_ugc lookup skips the
    // constructor and falls to the throw, with id still set to IdRes.image_ugc.
    missingId: {
      id = IdRes.image_ugc;
      ImageView imageUgc = ViewBindings.findChildViewById(rootView, id);
      if (imageUgc == null) {
        break missingId;
      }

      // The root is cast directly; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ActivityPlayerSettingsTabItemBinding((LinearLayout) rootView, imageUgc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
