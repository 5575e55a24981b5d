/*
 * Binds the logistics layout, whose root is a ConstraintLayout, to three child views. inflate
 * builds the tree from the layout resource and hands the root to bind. bind looks up the children
 * by ID in order and builds the binding only if all are present. Otherwise it throws with the
 * first missing name.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;

public final class OrderActivityOrderDetailLogisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLogisticsInfo;

  @NonNull
  public final TextView tvLogisticsInfo;

  @NonNull
  public final TextView tvLogisticsTime;

  /**
   * The constructor is private, so every instance comes from bind, with its arguments in the same
   * order as the fields.
   */
  private OrderActivityOrderDetailLogisticsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLogisticsInfo, @NonNull TextView tvLogisticsInfo,
      @NonNull TextView tvLogisticsTime) {
    this.rootView = rootView;
    this.clLogisticsInfo = clLogisticsInfo;
    this.tvLogisticsInfo = tvLogisticsInfo;
    this.tvLogisticsTime = tvLogisticsTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityOrderDetailLogisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderDetailLogisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so bind always receives the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.order_activity_order_detail_logistics_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityOrderDetailLogisticsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so the exception names the first missing view.
    String missingId;
    missingId: {
      missingId = "clLogisticsInfo";
      // A view with this ID that is not a ConstraintLayout throws ClassCastException here, before
      // any null check.
      ConstraintLayout clLogisticsInfo = rootView.findViewById(R.id.clLogisticsInfo);
      if (clLogisticsInfo == null) {
        break missingId;
      }

      missingId = "tvLogisticsInfo";
      TextView tvLogisticsInfo = rootView.findViewById(R.id.tvLogisticsInfo);
      if (tvLogisticsInfo == null) {
        break missingId;
      }

      missingId = "tvLogisticsTime";
      TextView tvLogisticsTime = rootView.findViewById(R.id.tvLogisticsTime);
      if (tvLogisticsTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new OrderActivityOrderDetailLogisticsLayoutBinding((ConstraintLayout) rootView,
          clLogisticsInfo, tvLogisticsInfo, tvLogisticsTime);
    }
    // Example: if only tvLogisticsTime is absent, the first two lookups pass and the name set last
    // is "tvLogisticsTime", so that name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
