/*
 * Holds typed references to the root RelativeLayout of the multi-item footer layout and to its
 * icon and text views. inflate builds the hierarchy and passes it to bind, which finds both
 * children by ID and fails naming the first one absent.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;

public final class AppMultiFootViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView footViewIv;

  @NonNull
  public final TextView footViewTv;

  private AppMultiFootViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView footViewIv,
      @NonNull TextView footViewTv) {
    this.rootView = rootView;
    this.footViewIv = footViewIv;
    this.footViewTv = footViewTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMultiFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMultiFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.app_multi_foot_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMultiFootViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break exits with id set to the ID just searched; the return runs only when both views were
    // found.
    missingId: {
      id = R.id.foot_view_iv;
      ImageView footViewIv = rootView.findViewById(id);
      if (footViewIv == null) {
        break missingId;
      }

      id = R.id.foot_view_tv;
      TextView footViewTv = rootView.findViewById(id);
      if (footViewTv == null) {
        break missingId;
      }

      // Assumes the root is a RelativeLayout; any other type throws ClassCastException.
      return new AppMultiFootViewBinding((RelativeLayout) rootView, footViewIv, footViewTv);
    }
    // For example, if foot_view_iv exists but foot_view_tv does not, id holds R.id.foot_view_tv
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
