/*
 * Binds the session item layout, whose FrameLayout root contains a TextView found by ID. bind
 * looks up that TextView and throws NullPointerException naming the ID if it is absent. Otherwise
 * it stores the root twice, as rootView and as showTimeFl, so getRoot and showTimeFl refer to the
 * same view.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

public final class ShowSeatSessionItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView sessionTv;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout showTimeFl;

  private ShowSeatSessionItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView sessionTv, @NonNull FrameLayout showTimeFl) {
    this.rootView = rootView;
    this.sessionTv = sessionTv;
    this.showTimeFl = showTimeFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSeatSessionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSeatSessionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_seat_session_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSeatSessionItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip construction with id still set to
    // R.id.session_tv, which the message then reports as a resource name.
    missingId: {
      id = R.id.session_tv;
      TextView sessionTv = rootView.findViewById(id);
      if (sessionTv == null) {
        break missingId;
      }

      // Needs no lookup; this cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout showTimeFl = (FrameLayout) rootView;

      return new ShowSeatSessionItemViewBinding((FrameLayout) rootView, sessionTv, showTimeFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
