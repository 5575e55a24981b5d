/*
 * Binds the seat item layout: inflate builds the view tree from
 * R.layout.item_recycle_ensure_buy_seat and passes its root to bind. bind finds the two child
 * views by ID and stores them, along with the root cast to LinearLayout, in final fields. A caller
 * that already holds an inflated view can call bind directly.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.widgets.AdjustFlexViewGroup;
import com.welrazo.piaoxingqiu.order.R;

public final class ItemRecycleEnsureBuySeatBinding implements ViewBinding {
  /**
   * This is the exact view passed to bind, cast to LinearLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdjustFlexViewGroup flexSeat;

  @NonNull
  public final TextView seatDescTv;

  private ItemRecycleEnsureBuySeatBinding(@NonNull LinearLayout rootView,
      @NonNull AdjustFlexViewGroup flexSeat, @NonNull TextView seatDescTv) {
    this.rootView = rootView;
    this.flexSeat = flexSeat;
    this.seatDescTv = seatDescTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleEnsureBuySeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleEnsureBuySeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching and is added by hand. This way bind gets the
    // layout root and not the parent, which inflate returns when it attaches. A given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_recycle_ensure_buy_seat, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleEnsureBuySeatBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so the exception names the first missing view.
    String missingId;
    missingId: {
      missingId = "flexSeat";
      AdjustFlexViewGroup flexSeat = rootView.findViewById(R.id.flexSeat);
      if (flexSeat == null) {
        break missingId;
      }

      missingId = "seatDescTv";
      TextView seatDescTv = rootView.findViewById(R.id.seatDescTv);
      if (seatDescTv == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemRecycleEnsureBuySeatBinding((LinearLayout) rootView, flexSeat, seatDescTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
