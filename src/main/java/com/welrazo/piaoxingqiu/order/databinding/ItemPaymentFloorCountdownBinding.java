/*
 * Binds the item_payment_floor_countdown layout's children, a CountDownBar, an ImageView and three
 * TextViews, to final fields. inflate builds the view tree and hands it to bind. bind finds the
 * five ids in order and returns a binding only if all exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.util.countdown.widget.CountDownBar;
import com.welrazo.piaoxingqiu.order.R;
import com.welrazo.piaoxingqiu.order.R;

public final class ItemPaymentFloorCountdownBinding implements ViewBinding {
  /**
   * Backs getRoot. bind requires it to be a ConstraintLayout or the cast throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownBar countDownBar;

  @NonNull
  public final ImageView ivPayNotice;

  @NonNull
  public final TextView tvNoticeLeft;

  @NonNull
  public final TextView tvNoticeRight;

  @NonNull
  public final TextView tvPayNotice;

  private ItemPaymentFloorCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownBar countDownBar, @NonNull ImageView ivPayNotice,
      @NonNull TextView tvNoticeLeft, @NonNull TextView tvNoticeRight,
      @NonNull TextView tvPayNotice) {
    this.rootView = rootView;
    this.countDownBar = countDownBar;
    this.ivPayNotice = ivPayNotice;
    this.tvNoticeLeft = tvNoticeLeft;
    this.tvNoticeRight = tvNoticeRight;
    this.tvPayNotice = tvPayNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentFloorCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentFloorCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only reads layout params from parent.
    // Attaching happens in the branch below.
    View root = inflater.inflate(R.layout.item_payment_floor_countdown, parent, false);
    // If true, parent must not be null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentFloorCountdownBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is reassigned before each search, so a break reports the right view. With countDownBar
    // and ivPayNotice present but tvNoticeLeft missing, the third check breaks and id holds
    // R.id.tvNoticeLeft.
    missingId: {
      id = R.id.countDownBar;
      // Typed as CountDownBar: a view with this id of another type would fail the implicit cast
      // from findViewById.
      CountDownBar countDownBar = rootView.findViewById(id);
      if (countDownBar == null) {
        break missingId;
      }

      id = R.id.ivPayNotice;
      ImageView ivPayNotice = rootView.findViewById(id);
      if (ivPayNotice == null) {
        break missingId;
      }

      id = R.id.tvNoticeLeft;
      TextView tvNoticeLeft = rootView.findViewById(id);
      if (tvNoticeLeft == null) {
        break missingId;
      }

      id = R.id.tvNoticeRight;
      TextView tvNoticeRight = rootView.findViewById(id);
      if (tvNoticeRight == null) {
        break missingId;
      }

      id = R.id.tvPayNotice;
      TextView tvPayNotice = rootView.findViewById(id);
      if (tvPayNotice == null) {
        break missingId;
      }

      return new ItemPaymentFloorCountdownBinding((ConstraintLayout) rootView, countDownBar,
          ivPayNotice, tvNoticeLeft, tvNoticeRight, tvPayNotice);
    }
    // Converts the id into its package:type/entry name so the message names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
