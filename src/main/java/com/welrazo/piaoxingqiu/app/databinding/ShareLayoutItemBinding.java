/*
 * Wraps the share_layout_item layout, whose RelativeLayout root holds the two text views
 * shareFlagTv and shareTxt, in one object with typed fields. Both inflate paths end in bind, which
 * looks each child up by id in a fixed order. The first child it cannot find stops the search and
 * raises a NullPointerException naming that view.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;

public final class ShareLayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shareFlagTv;

  @NonNull
  public final TextView shareTxt;

  private ShareLayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shareFlagTv, @NonNull TextView shareTxt) {
    this.rootView = rootView;
    this.shareFlagTv = shareFlagTv;
    this.shareTxt = shareTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.share_flag_tv;
      // The lookup runs on rootView, so it also matches rootView itself if rootView carries this
      // id, not only its descendants.
      TextView shareFlagTv = rootView.findViewById(id);
      if (shareFlagTv == null) {
        break missingId;
      }

      id = R.id.shareTxt;
      TextView shareTxt = rootView.findViewById(id);
      if (shareTxt == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of any other type fails here with a
      // ClassCastException.
      return new ShareLayoutItemBinding((RelativeLayout) rootView, shareFlagTv, shareTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
