/*
 * Binds the layout alivc_dialog_replay to its single TextView under a LinearLayout root. inflate
 * creates the tree, and bind finds replay or throws with its resource name.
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

public final class AlivcDialogReplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once bind returns, since bind throws before construction if the view is absent.
   */
  @NonNull
  public final TextView replay;

  private AlivcDialogReplayBinding(@NonNull LinearLayout rootView, @NonNull TextView replay) {
    this.rootView = rootView;
    this.replay = replay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcDialogReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller attaches it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcDialogReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.alivc_dialog_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcDialogReplayBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The labeled block still wraps one lookup, so failure takes the same path as in the
      // multi-child bindings and the message names replay.
      id = IdRes.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for a root of another type.
      return new AlivcDialogReplayBinding((LinearLayout) rootView, replay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
