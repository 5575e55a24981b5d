/*
 * Holds typed references to the views of the activity_obtain_coupon layout, so callers reach the
 * close icon, title, confirm and exchange texts, status bar view and containers without doing
 * their own lookups. Both inflate methods build the view tree and pass its root to bind, which
 * finds every child by id and either returns a filled binding or throws. The fields are final and
 * set once, so a binding always refers to the one tree it was built from.
 */
package com.priberel.piaoxinqiu.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priberel.piaoxinqiu.coupon.R;

public final class ActivityObtainCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View bgContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCouponExchange;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * views is null.
   */
  private ActivityObtainCouponBinding(@NonNull ConstraintLayout root, @NonNull View bgContainer,
      @NonNull FrameLayout container, @NonNull ImageView ivClose, @NonNull View statusBar,
      @NonNull TextView tvConfirm, @NonNull TextView tvCouponExchange, @NonNull TextView tvTitle) {
    this.root = root;
    this.bgContainer = bgContainer;
    this.container = container;
    this.ivClose = ivClose;
    this.statusBar = statusBar;
    this.tvConfirm = tvConfirm;
    this.tvCouponExchange = tvCouponExchange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityObtainCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObtainCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_obtain_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObtainCouponBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bgContainer;
      View bgContainer = rootView.findViewById(id);
      if (bgContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCouponExchange;
      TextView tvCouponExchange = rootView.findViewById(id);
      if (tvCouponExchange == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityObtainCouponBinding((ConstraintLayout) rootView, bgContainer, container,
          ivClose, statusBar, tvConfirm, tvCouponExchange, tvTitle);
    }
    // id still holds the last id tried. If tvConfirm is absent, the message ends with the resource
    // name of R.id.tvConfirm, and the views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
