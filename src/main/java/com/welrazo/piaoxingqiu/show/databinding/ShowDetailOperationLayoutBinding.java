/*
 * Binds the show_detail_operation_layout layout to typed references for fifteen child views. These
 * include ConstraintLayout helpers (a Barrier, a Group and four Guidelines), a CountDownBar, and
 * several text, image and container views. inflate builds the tree and hands its root to bind.
 * bind checks each id in field order and throws a NullPointerException for the first one absent.
 * The root must be a ConstraintLayout because bind casts it to one.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.util.countdown.widget.CountDownBar;
import com.welrazo.piaoxingqiu.show.R;

/**
 * Every listed child is required, so removing or renaming any of these ids in the layout makes
 * bind throw at runtime rather than leave a field null.
 */
public final class ShowDetailOperationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier, Group and Guideline are ConstraintLayout helpers rather than drawn content, yet bind
   * demands them like any other child.
   */
  @NonNull
  public final Barrier btnBarrier;

  @NonNull
  public final TextView buyTv;

  /**
   * CountDownBar comes from the app module's countdown widget package, so its layout tag must
   * match that class or the cast in bind fails.
   */
  @NonNull
  public final CountDownBar countDownBar;

  /**
   * A Group holds a list of view ids and applies its visibility to all of them, so hiding
   * grabGroup also hides the views it references.
   */
  @NonNull
  public final Group grabGroup;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final Guideline leftBuyGl;

  @NonNull
  public final Guideline leftGl;

  @NonNull
  public final FrameLayout llDesignatedSale;

  @NonNull
  public final LinearLayout llGrab;

  @NonNull
  public final ImageView remindBg;

  @NonNull
  public final Guideline rightBuyGl;

  @NonNull
  public final Guideline rightGl;

  @NonNull
  public final TextView sessionTv;

  @NonNull
  public final TextView tvGrabRemind;

  @NonNull
  public final TextView tvShowTime;

  private ShowDetailOperationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier btnBarrier, @NonNull TextView buyTv, @NonNull CountDownBar countDownBar,
      @NonNull Group grabGroup, @NonNull ImageView ivArrow, @NonNull Guideline leftBuyGl,
      @NonNull Guideline leftGl, @NonNull FrameLayout llDesignatedSale,
      @NonNull LinearLayout llGrab, @NonNull ImageView remindBg, @NonNull Guideline rightBuyGl,
      @NonNull Guideline rightGl, @NonNull TextView sessionTv, @NonNull TextView tvGrabRemind,
      @NonNull TextView tvShowTime) {
    this.rootView = rootView;
    this.btnBarrier = btnBarrier;
    this.buyTv = buyTv;
    this.countDownBar = countDownBar;
    this.grabGroup = grabGroup;
    this.ivArrow = ivArrow;
    this.leftBuyGl = leftBuyGl;
    this.leftGl = leftGl;
    this.llDesignatedSale = llDesignatedSale;
    this.llGrab = llGrab;
    this.remindBg = remindBg;
    this.rightBuyGl = rightBuyGl;
    this.rightGl = rightGl;
    this.sessionTv = sessionTv;
    this.tvGrabRemind = tvGrabRemind;
    this.tvShowTime = tvShowTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root correct layout params. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.show_detail_operation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailOperationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported. If both llGrab and sessionTv are missing,
    // the error names llGrab because its check runs first.
    missingId: {
      id = R.id.btnBarrier;
      Barrier btnBarrier = (Barrier) rootView.findViewById(id);
      if (btnBarrier == null) {
        break missingId;
      }

      id = R.id.buyTv;
      TextView buyTv = (TextView) rootView.findViewById(id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.countDownBar;
      CountDownBar countDownBar = (CountDownBar) rootView.findViewById(id);
      if (countDownBar == null) {
        break missingId;
      }

      // Finding the Group only proves it exists. The views it controls are referenced inside the
      // layout itself and are not checked here.
      id = R.id.grabGroup;
      Group grabGroup = (Group) rootView.findViewById(id);
      if (grabGroup == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.leftBuyGl;
      Guideline leftBuyGl = (Guideline) rootView.findViewById(id);
      if (leftBuyGl == null) {
        break missingId;
      }

      id = R.id.leftGl;
      Guideline leftGl = (Guideline) rootView.findViewById(id);
      if (leftGl == null) {
        break missingId;
      }

      id = R.id.llDesignatedSale;
      FrameLayout llDesignatedSale = (FrameLayout) rootView.findViewById(id);
      if (llDesignatedSale == null) {
        break missingId;
      }

      id = R.id.llGrab;
      LinearLayout llGrab = (LinearLayout) rootView.findViewById(id);
      if (llGrab == null) {
        break missingId;
      }

      id = R.id.remindBg;
      ImageView remindBg = (ImageView) rootView.findViewById(id);
      if (remindBg == null) {
        break missingId;
      }

      id = R.id.rightBuyGl;
      Guideline rightBuyGl = (Guideline) rootView.findViewById(id);
      if (rightBuyGl == null) {
        break missingId;
      }

      id = R.id.rightGl;
      Guideline rightGl = (Guideline) rootView.findViewById(id);
      if (rightGl == null) {
        break missingId;
      }

      id = R.id.sessionTv;
      TextView sessionTv = (TextView) rootView.findViewById(id);
      if (sessionTv == null) {
        break missingId;
      }

      id = R.id.tvGrabRemind;
      TextView tvGrabRemind = (TextView) rootView.findViewById(id);
      if (tvGrabRemind == null) {
        break missingId;
      }

      id = R.id.tvShowTime;
      TextView tvShowTime = (TextView) rootView.findViewById(id);
      if (tvShowTime == null) {
        break missingId;
      }

      // All fifteen lookups succeeded. The root cast throws ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      return new ShowDetailOperationLayoutBinding((ConstraintLayout) rootView, btnBarrier, buyTv,
          countDownBar, grabGroup, ivArrow, leftBuyGl, leftGl, llDesignatedSale, llGrab, remindBg,
          rightBuyGl, rightGl, sessionTv, tvGrabRemind, tvShowTime);
    }
    // id still holds the value that failed, so its resource name pinpoints the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
