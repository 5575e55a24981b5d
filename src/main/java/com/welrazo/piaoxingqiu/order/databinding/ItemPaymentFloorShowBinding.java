/*
 * Holds typed references to the views of the ConstraintLayout-rooted
 * R.layout.item_payment_floor_show tree, so callers use fields instead of repeated lookups. Both
 * inflate overloads build the tree and then call bind, which looks up the eight child views by id
 * and passes them to the private constructor. bind can also be called directly on a tree that was
 * inflated some other way. An instance is only created once every view has been found, so the
 * public fields are never null.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.app.widgets.ServiceTipsFlexView;
import com.welrazo.piaoxingqiu.order.R;
import com.welrazo.piaoxingqiu.order.R;

public final class ItemPaymentFloorShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomBarrier, glLeft and glRight are ConstraintLayout helpers that draw nothing, yet bind
   * still requires them, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final SimpleDraweeView posterIv;

  @NonNull
  public final ServiceTipsFlexView serviceTipsFlex;

  @NonNull
  public final TextView showNameTv;

  @NonNull
  public final TextView venueTv;

  private ItemPaymentFloorShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull TextView cityTv, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull SimpleDraweeView posterIv,
      @NonNull ServiceTipsFlexView serviceTipsFlex, @NonNull TextView showNameTv,
      @NonNull TextView venueTv) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.cityTv = cityTv;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.posterIv = posterIv;
    this.serviceTipsFlex = serviceTipsFlex;
    this.showNameTv = showNameTv;
    this.venueTv = venueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentFloorShowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentFloorShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent. Here parent only supplies layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.item_payment_floor_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentFloorShowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = rootView.findViewById(id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.cityTv;
      TextView cityTv = rootView.findViewById(id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = rootView.findViewById(id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = rootView.findViewById(id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.posterIv;
      SimpleDraweeView posterIv = rootView.findViewById(id);
      if (posterIv == null) {
        break missingId;
      }

      id = R.id.serviceTipsFlex;
      ServiceTipsFlexView serviceTipsFlex = rootView.findViewById(id);
      if (serviceTipsFlex == null) {
        break missingId;
      }

      id = R.id.showNameTv;
      TextView showNameTv = rootView.findViewById(id);
      if (showNameTv == null) {
        break missingId;
      }

      id = R.id.venueTv;
      TextView venueTv = rootView.findViewById(id);
      if (venueTv == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, even after all eight views were found.
      return new ItemPaymentFloorShowBinding((ConstraintLayout) rootView, bottomBarrier, cityTv,
          glLeft, glRight, posterIv, serviceTipsFlex, showNameTv, venueTv);
    }
    // id holds whichever lookup failed first, in the order above. For example, if both cityTv and
    // venueTv are absent, the message names only cityTv, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
