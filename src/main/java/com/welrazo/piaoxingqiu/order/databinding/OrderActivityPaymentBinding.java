/*
 * Binds the payment screen layout, whose root is a FrameLayout holding a LinearLayout with the ID
 * rootView, six text views and a LinearLayout for supported pay methods. The inflate overloads
 * build the tree and pass it to bind. bind resolves all eight children in field order, then builds
 * the binding. If a lookup fails, bind throws a NullPointerException naming the first view it
 * could not find. The field named rootView and getRoot() refer to different views of different
 * types.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;

public final class OrderActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView orderPaymentShowTimeTv;

  @NonNull
  public final TextView orderPaymentTicketNumTv;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final TextView paymentTime;

  /**
   * Found by R.id.rootView inside the tree; it is a LinearLayout, while getRoot() returns the
   * FrameLayout passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView showName;

  /**
   * supportPayMethodLayout is only found and exposed here; whatever it holds is added by the
   * caller at runtime or comes from the layout XML.
   */
  @NonNull
  public final LinearLayout supportPayMethodLayout;

  private OrderActivityPaymentBinding(@NonNull FrameLayout root,
      @NonNull TextView orderPaymentShowTimeTv, @NonNull TextView orderPaymentTicketNumTv,
      @NonNull TextView payment, @NonNull TextView paymentMethodTitle,
      @NonNull TextView paymentTime, @NonNull LinearLayout rootView, @NonNull TextView showName,
      @NonNull LinearLayout supportPayMethodLayout) {
    this.root = root;
    this.orderPaymentShowTimeTv = orderPaymentShowTimeTv;
    this.orderPaymentTicketNumTv = orderPaymentTicketNumTv;
    this.payment = payment;
    this.paymentMethodTitle = paymentMethodTitle;
    this.paymentTime = paymentTime;
    this.rootView = rootView;
    this.showName = showName;
    this.supportPayMethodLayout = supportPayMethodLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are discarded and the FrameLayout is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; passing parent with false only yields layout
    // params, and the explicit addView attaches when asked.
    View root = inflater.inflate(R.layout.order_activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityPaymentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId holds the camelCase field name, not the resource name; for example, a missing
    // R.id.order_payment_show_time_tv is reported as "orderPaymentShowTimeTv".
    missingId: {
      id = R.id.order_payment_show_time_tv;
      missingId = "orderPaymentShowTimeTv";
      TextView orderPaymentShowTimeTv = rootView.findViewById(id);
      if (orderPaymentShowTimeTv == null) {
        break missingId;
      }

      id = R.id.order_payment_ticket_num_tv;
      missingId = "orderPaymentTicketNumTv";
      TextView orderPaymentTicketNumTv = rootView.findViewById(id);
      if (orderPaymentTicketNumTv == null) {
        break missingId;
      }

      id = R.id.payment;
      missingId = "payment";
      TextView payment = rootView.findViewById(id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.paymentMethodTitle;
      missingId = "paymentMethodTitle";
      TextView paymentMethodTitle = rootView.findViewById(id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.payment_time;
      missingId = "paymentTime";
      TextView paymentTime = rootView.findViewById(id);
      if (paymentTime == null) {
        break missingId;
      }

      id = R.id.rootView;
      missingId = "rootView";
      // The local is named rootView_ because the parameter already uses rootView; it becomes the
      // rootView field, not the binding root.
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.showName;
      missingId = "showName";
      TextView showName = rootView.findViewById(id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.supportPayMethodLayout;
      missingId = "supportPayMethodLayout";
      LinearLayout supportPayMethodLayout = rootView.findViewById(id);
      if (supportPayMethodLayout == null) {
        break missingId;
      }

      // The root is the parameter cast to FrameLayout, which throws ClassCastException if the
      // layout's top view is another type.
      return new OrderActivityPaymentBinding((FrameLayout) rootView, orderPaymentShowTimeTv,
          orderPaymentTicketNumTv, payment, paymentMethodTitle, paymentTime, rootView_, showName,
          supportPayMethodLayout);
    }
    // Only missingId goes into the message; id is set at each step but is not read on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
