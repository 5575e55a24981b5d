/*
 * Binds the order-info layout, a LinearLayout root with eight child views: a payment description
 * container, a text view named tvCopy, and three title and value text pairs for order number,
 * creation time and payment. inflate builds the tree from the layout resource and hands the root
 * to bind. bind looks up each child by ID in alphabetical field order and creates the binding only
 * if all are present. If any is absent, it throws with the first missing name.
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

import com.welrazo.piaoxingqiu.order.R;

public final class OrderActivityOrderDetailOrderInfoBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPaymentDesc;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderCreateTimeTitle;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumTitle;

  @NonNull
  public final TextView tvPaymentDesc;

  @NonNull
  public final TextView tvPaymentTitle;

  /**
   * The constructor is private, so bind is the only creator. It assigns each argument to the field
   * of the same name.
   */
  private OrderActivityOrderDetailOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPaymentDesc, @NonNull TextView tvCopy,
      @NonNull TextView tvOrderCreateTime, @NonNull TextView tvOrderCreateTimeTitle,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderNumTitle,
      @NonNull TextView tvPaymentDesc, @NonNull TextView tvPaymentTitle) {
    this.rootView = rootView;
    this.llPaymentDesc = llPaymentDesc;
    this.tvCopy = tvCopy;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderCreateTimeTitle = tvOrderCreateTimeTitle;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumTitle = tvOrderNumTitle;
    this.tvPaymentDesc = tvPaymentDesc;
    this.tvPaymentTitle = tvPaymentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityOrderDetailOrderInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params, and the caller must place the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderDetailOrderInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.order_activity_order_detail_order_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityOrderDetailOrderInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so the exception names the first missing view.
    String missingId;
    missingId: {
      // Lookups run in alphabetical field order. That order decides which name is reported when
      // several views are missing.
      missingId = "llPaymentDesc";
      LinearLayout llPaymentDesc = rootView.findViewById(R.id.llPaymentDesc);
      if (llPaymentDesc == null) {
        break missingId;
      }

      missingId = "tvCopy";
      TextView tvCopy = rootView.findViewById(R.id.tvCopy);
      if (tvCopy == null) {
        break missingId;
      }

      missingId = "tvOrderCreateTime";
      // Each title and its value are separate IDs, and both must exist. A layout that drops only a
      // title still fails bind.
      TextView tvOrderCreateTime = rootView.findViewById(R.id.tvOrderCreateTime);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      missingId = "tvOrderCreateTimeTitle";
      TextView tvOrderCreateTimeTitle = rootView.findViewById(R.id.tvOrderCreateTimeTitle);
      if (tvOrderCreateTimeTitle == null) {
        break missingId;
      }

      missingId = "tvOrderNum";
      TextView tvOrderNum = rootView.findViewById(R.id.tvOrderNum);
      if (tvOrderNum == null) {
        break missingId;
      }

      missingId = "tvOrderNumTitle";
      TextView tvOrderNumTitle = rootView.findViewById(R.id.tvOrderNumTitle);
      if (tvOrderNumTitle == null) {
        break missingId;
      }

      missingId = "tvPaymentDesc";
      TextView tvPaymentDesc = rootView.findViewById(R.id.tvPaymentDesc);
      if (tvPaymentDesc == null) {
        break missingId;
      }

      missingId = "tvPaymentTitle";
      TextView tvPaymentTitle = rootView.findViewById(R.id.tvPaymentTitle);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found. A root that is not a
      // LinearLayout then throws ClassCastException.
      return new OrderActivityOrderDetailOrderInfoBinding((LinearLayout) rootView, llPaymentDesc,
          tvCopy, tvOrderCreateTime, tvOrderCreateTimeTitle, tvOrderNum, tvOrderNumTitle,
          tvPaymentDesc, tvPaymentTitle);
    }
    // Example: with tvOrderNum and tvPaymentTitle both absent, the fifth lookup breaks first. The
    // message ends with "tvOrderNum", and the last three IDs are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
