/*
 * Binds the operate layout, whose ConstraintLayout root holds a CountDownBar, a FlexboxLayout, two
 * tip text views and an included notice layout. inflate builds the tree and passes the root to
 * bind. bind looks up each child by ID in a fixed order. Unlike the other children, the notice
 * view is wrapped in its own ItemFloorNoticeBinding, so this binding nests a second one. A missing
 * child stops the search and throws with that child's name.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.welrazo.piaoxingqiu.app.databinding.ItemFloorNoticeBinding;
import com.welrazo.piaoxingqiu.app.util.countdown.widget.CountDownBar;
import com.welrazo.piaoxingqiu.order.R;

public final class OrderActivityOrderDetailOperateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownBar countDownBar;

  @NonNull
  public final FlexboxLayout flOperation;

  /**
   * This field holds a nested binding, not a view. It is created by passing the view found under
   * noticeTv to ItemFloorNoticeBinding.bind.
   */
  @NonNull
  public final ItemFloorNoticeBinding noticeTv;

  /**
   * This field is typed as AppCompatTextView, so a plain TextView with this ID would fail the
   * lookup with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvEndTip;

  @NonNull
  public final TextView tvStartTip;

  private OrderActivityOrderDetailOperateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownBar countDownBar, @NonNull FlexboxLayout flOperation,
      @NonNull ItemFloorNoticeBinding noticeTv, @NonNull AppCompatTextView tvEndTip,
      @NonNull TextView tvStartTip) {
    this.rootView = rootView;
    this.countDownBar = countDownBar;
    this.flOperation = flOperation;
    this.noticeTv = noticeTv;
    this.tvEndTip = tvEndTip;
    this.tvStartTip = tvStartTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityOrderDetailOperateLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderDetailOperateLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root, which bind expects.
    View root = inflater.inflate(R.layout.order_activity_order_detail_operate_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityOrderDetailOperateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so the exception names the first missing view.
    String missingId;
    missingId: {
      missingId = "countDownBar";
      CountDownBar countDownBar = rootView.findViewById(R.id.countDownBar);
      if (countDownBar == null) {
        break missingId;
      }

      missingId = "flOperation";
      FlexboxLayout flOperation = rootView.findViewById(R.id.flOperation);
      if (flOperation == null) {
        break missingId;
      }

      missingId = "noticeTv";
      // The view is looked up as a plain View because it is only passed on as the root for the
      // nested bind.
      View noticeTv = rootView.findViewById(R.id.noticeTv);
      if (noticeTv == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind never receives null. Whatever it
      // does with its own children happens before tvEndTip and tvStartTip are searched.
      ItemFloorNoticeBinding binding_noticeTv = ItemFloorNoticeBinding.bind(noticeTv);

      missingId = "tvEndTip";
      AppCompatTextView tvEndTip = rootView.findViewById(R.id.tvEndTip);
      if (tvEndTip == null) {
        break missingId;
      }

      missingId = "tvStartTip";
      TextView tvStartTip = rootView.findViewById(R.id.tvStartTip);
      if (tvStartTip == null) {
        break missingId;
      }

      // The stored value is the nested binding, not the raw noticeTv view.
      return new OrderActivityOrderDetailOperateLayoutBinding((ConstraintLayout) rootView,
          countDownBar, flOperation, binding_noticeTv, tvEndTip, tvStartTip);
    }
    // Example: if countDownBar is present but flOperation is absent, the message ends with
    // "flOperation". The notice view is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
