/*
 * Binds the recycle_home_floor_order_next layout: two image views, three text views and three
 * guidelines become final fields, each found by id once, and the root ConstraintLayout is kept for
 * getRoot. The inflate overloads create the tree and pass its root to bind, which looks up each
 * view and constructs the binding. bind alone can wrap a tree inflated elsewhere. The binding
 * never holds a null view, because bind throws on the first one it cannot find.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.home.R;
import com.welrazo.piaoxingqiu.home.R;

public final class RecycleHomeFloorOrderNextBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields it is not looked up; it is the view passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final ImageView posterIv;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Guideline topGuide;

  private RecycleHomeFloorOrderNextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView contentTv, @NonNull Guideline leftGuide,
      @NonNull ImageView posterIv, @NonNull Guideline rightGuide, @NonNull TextView timeTv,
      @NonNull TextView titleTv, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.leftGuide = leftGuide;
    this.posterIv = posterIv;
    this.rightGuide = rightGuide;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleHomeFloorOrderNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleHomeFloorOrderNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater only uses parent for layout params; adding
    // the view happens below instead.
    View root = inflater.inflate(R.layout.recycle_home_floor_order_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleHomeFloorOrderNextBinding bind(@NonNull View rootView) {
    int id;
    // Views are resolved in field order, closeIv first, and the id is saved before each lookup so
    // a break carries the missing view's id out of the block. The three guidelines are required
    // too, so a layout without any one of them makes bind throw.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = (ImageView) rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.leftGuide;
      Guideline leftGuide = (Guideline) rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.posterIv;
      ImageView posterIv = (ImageView) rootView.findViewById(id);
      if (posterIv == null) {
        break missingId;
      }

      id = R.id.rightGuide;
      Guideline rightGuide = (Guideline) rootView.findViewById(id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topGuide;
      Guideline topGuide = (Guideline) rootView.findViewById(id);
      if (topGuide == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new RecycleHomeFloorOrderNextBinding((ConstraintLayout) rootView, closeIv, contentTv,
          leftGuide, posterIv, rightGuide, timeTv, titleTv, topGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
