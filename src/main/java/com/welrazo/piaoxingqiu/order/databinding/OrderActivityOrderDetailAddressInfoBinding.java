/*
 * Binds the address-info layout, whose root is a ConstraintLayout, to four child views. inflate
 * creates the tree from the layout resource and hands the root to bind. bind searches for each
 * child by ID in a fixed order and returns a binding only when all four are present. Otherwise it
 * throws and names the first absent one. All fields are final, so the binding keeps the views that
 * were found when bind ran.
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

public final class OrderActivityOrderDetailAddressInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddressInfo;

  @NonNull
  public final TextView tvCellPhone;

  @NonNull
  public final TextView tvExpressAddress;

  @NonNull
  public final TextView tvReceiver;

  private OrderActivityOrderDetailAddressInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddressInfo, @NonNull TextView tvCellPhone,
      @NonNull TextView tvExpressAddress, @NonNull TextView tvReceiver) {
    this.rootView = rootView;
    this.clAddressInfo = clAddressInfo;
    this.tvCellPhone = tvCellPhone;
    this.tvExpressAddress = tvExpressAddress;
    this.tvReceiver = tvReceiver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityOrderDetailAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add it
    // to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderDetailAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout root. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.order_activity_order_detail_address_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityOrderDetailAddressInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so the exception names the first missing view.
    String missingId;
    missingId: {
      missingId = "clAddressInfo";
      ConstraintLayout clAddressInfo = rootView.findViewById(R.id.clAddressInfo);
      if (clAddressInfo == null) {
        break missingId;
      }

      missingId = "tvCellPhone";
      TextView tvCellPhone = rootView.findViewById(R.id.tvCellPhone);
      if (tvCellPhone == null) {
        break missingId;
      }

      missingId = "tvExpressAddress";
      TextView tvExpressAddress = rootView.findViewById(R.id.tvExpressAddress);
      if (tvExpressAddress == null) {
        break missingId;
      }

      missingId = "tvReceiver";
      TextView tvReceiver = rootView.findViewById(R.id.tvReceiver);
      if (tvReceiver == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a missing child is reported before
      // any wrong root type.
      return new OrderActivityOrderDetailAddressInfoBinding((ConstraintLayout) rootView,
          clAddressInfo, tvCellPhone, tvExpressAddress, tvReceiver);
    }
    // Example: if tvCellPhone and tvReceiver are both absent, the break after the tvCellPhone
    // lookup ends the search. The message then reads "Missing required view with ID: tvCellPhone".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
