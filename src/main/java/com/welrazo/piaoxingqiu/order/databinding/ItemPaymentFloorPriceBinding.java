/*
 * Binds the item_payment_floor_price layout's two text views, tvPrice and tvPriceName, to final
 * fields. Both inflate overloads pass the inflated root to bind. bind finds each id in order and
 * builds the binding only when both exist, otherwise throwing a NullPointerException naming the
 * missing id.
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
import com.welrazo.piaoxingqiu.order.R;

public final class ItemPaymentFloorPriceBinding implements ViewBinding {
  /**
   * Exposed by getRoot. bind's cast requires a ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceName;

  private ItemPaymentFloorPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceName) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvPriceName = tvPriceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentFloorPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached root lacking parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentFloorPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent supplies only layout params. Adding to parent happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_floor_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentFloorPriceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // If tvPrice is missing, the block breaks at once with id equal to R.id.tvPrice and
    // tvPriceName is never searched.
    missingId: {
      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceName;
      TextView tvPriceName = rootView.findViewById(id);
      if (tvPriceName == null) {
        break missingId;
      }

      return new ItemPaymentFloorPriceBinding((ConstraintLayout) rootView, tvPrice, tvPriceName);
    }
    // Turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
