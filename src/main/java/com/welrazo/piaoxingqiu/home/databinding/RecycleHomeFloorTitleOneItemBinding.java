/*
 * Binds the recycle_home_floor_title_one_item layout and exposes its three text views as final
 * fields, each found by id once. The inflate overloads create the tree and hand its root to bind.
 * bind resolves the views in order and throws on the first one that is absent, so a returned
 * binding never holds null.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.home.R;
import com.welrazo.piaoxingqiu.home.R;

public final class RecycleHomeFloorTitleOneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView viewMoreTv;

  private RecycleHomeFloorTitleOneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subTitleTv, @NonNull TextView titleTv, @NonNull TextView viewMoreTv) {
    this.rootView = rootView;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
    this.viewMoreTv = viewMoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleHomeFloorTitleOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleHomeFloorTitleOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. parent only supplies layout params, and attachToParent
    // decides below whether the root is added to it.
    View root = inflater.inflate(R.layout.recycle_home_floor_title_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleHomeFloorTitleOneItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subTitleTv;
      TextView subTitleTv = (TextView) rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The field viewMoreTv maps to the snake-case id view_more_tv, so the layout must declare
      // the view under that id.
      id = R.id.view_more_tv;
      TextView viewMoreTv = (TextView) rootView.findViewById(id);
      if (viewMoreTv == null) {
        break missingId;
      }

      return new RecycleHomeFloorTitleOneItemBinding((ConstraintLayout) rootView, subTitleTv,
          titleTv, viewMoreTv);
    }
    // Only reached via break, with id holding the first missing view. For example, a layout
    // lacking titleTv yields a message naming titleTv even if view_more_tv is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
