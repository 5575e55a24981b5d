/*
 * Holds typed references to the views of the layout_hot_grab_scroll layout, whose root is a
 * RelativeLayout. The two-argument inflate inflates the layout without attaching it, adds it to
 * the parent only when asked, then passes the root to bind. bind looks up each required child by
 * ID and builds the holder, or throws a NullPointerException that names the first ID it could not
 * find. RecycleHomeFloorHotBuyItemBinding also calls bind directly to wrap an included copy of
 * this layout.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.home.R;

public final class LayoutHotGrabScrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHotGrab;

  @NonNull
  public final TextView ivScrollNext;

  @NonNull
  public final ViewFlipper tvScrollContent;

  private LayoutHotGrabScrollBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHotGrab, @NonNull TextView ivScrollNext,
      @NonNull ViewFlipper tvScrollContent) {
    this.rootView = rootView;
    this.ivHotGrab = ivHotGrab;
    this.ivScrollNext = ivScrollNext;
    this.tvScrollContent = tvScrollContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotGrabScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotGrabScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and attachment
    // is left to the flag below; if attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_hot_grab_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotGrabScrollBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the ID that failed and
    // the exception can name it.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the throw below.
    missingId: {
      id = R.id.ivHotGrab;
      ImageView ivHotGrab = rootView.findViewById(id);
      if (ivHotGrab == null) {
        break missingId;
      }

      id = R.id.ivScrollNext;
      TextView ivScrollNext = rootView.findViewById(id);
      if (ivScrollNext == null) {
        break missingId;
      }

      id = R.id.tvScrollContent;
      ViewFlipper tvScrollContent = rootView.findViewById(id);
      if (tvScrollContent == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's RelativeLayout root; any other view type fails
      // here with a ClassCastException.
      return new LayoutHotGrabScrollBinding((RelativeLayout) rootView, ivHotGrab, ivScrollNext,
          tvScrollContent);
    }
    // getResourceName turns the failing int ID into a name such as package:id/ivScrollNext for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
