/*
 * Binds the VID play layout, whose FrameLayout root contains a single required start button. The
 * inflate overloads create the layout and pass it to bind, and bind resolves the button or throws.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class FragmentPlayerVidplayLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnStartPlayer;

  private FragmentPlayerVidplayLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnStartPlayer) {
    this.rootView = rootView;
    this.btnStartPlayer = btnStartPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerVidplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerVidplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then adds it to parent
    // only on request; a null parent with a true flag throws at addView.
    View root = inflater.inflate(LayoutIds.fragment_player_vidplay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerVidplayLayoutBinding bind(@NonNull View rootView) {
    // With only one required child, the lookup and failure check sit inline rather than in a
    // labeled block.
    int id = IdRes.btn_start_player;
    Button btnStartPlayer = ViewBindings.findChildViewById(rootView, id);
    if (btnStartPlayer == null) {
      // The resource name of the button ID goes into the message; getResourceName throws
      // Resources.NotFoundException if the ID has no name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the button exists; the cast throws ClassCastException if the root is not a
    // FrameLayout.
    return new FragmentPlayerVidplayLayoutBinding((FrameLayout) rootView, btnStartPlayer);
  }
}
