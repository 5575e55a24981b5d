/*
 * Binds the item_ensure_buy_floor_delivery layout to typed fields: text views, two guidelines, a
 * divider view and two included layouts that are wrapped in their own bindings. inflate builds the
 * layout and calls bind, which looks up eleven ids in a fixed order and binds each included layout
 * as soon as its root is found. The first id not found ends binding with a NullPointerException,
 * whether it is missing here or inside an included layout. On success every field is set once and
 * never changes.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;

public final class ItemEnsureBuyFloorDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryNextTv;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * Typed as TextView, so the view at this id must be a TextView or a subclass, or the assignment
   * in bind fails.
   */
  @NonNull
  public final TextView ivEnsureBuyDeliveryDesc;

  @NonNull
  public final View line2View;

  @NonNull
  public final OrderEnsureLayoutAddressBinding orderEnsureLayoutAddress;

  @NonNull
  public final OrderEnsureLayoutEticketBinding orderEnsureLayoutEticket;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvEnsureBuyDeliveryName;

  @NonNull
  public final AppCompatTextView tvEnsureBuyDeliveryTag;

  @NonNull
  public final TextView tvPickTicket;

  private ItemEnsureBuyFloorDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryNextTv, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull TextView ivEnsureBuyDeliveryDesc, @NonNull View line2View,
      @NonNull OrderEnsureLayoutAddressBinding orderEnsureLayoutAddress,
      @NonNull OrderEnsureLayoutEticketBinding orderEnsureLayoutEticket,
      @NonNull TextView titleTv, @NonNull TextView tvEnsureBuyDeliveryName,
      @NonNull AppCompatTextView tvEnsureBuyDeliveryTag, @NonNull TextView tvPickTicket) {
    this.rootView = rootView;
    this.deliveryNextTv = deliveryNextTv;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.ivEnsureBuyDeliveryDesc = ivEnsureBuyDeliveryDesc;
    this.line2View = line2View;
    this.orderEnsureLayoutAddress = orderEnsureLayoutAddress;
    this.orderEnsureLayoutEticket = orderEnsureLayoutEticket;
    this.titleTv = titleTv;
    this.tvEnsureBuyDeliveryName = tvEnsureBuyDeliveryName;
    this.tvEnsureBuyDeliveryTag = tvEnsureBuyDeliveryTag;
    this.tvPickTicket = tvPickTicket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnsureBuyFloorDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnsureBuyFloorDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, with layout params from parent when
    // given. The manual addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_ensure_buy_floor_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnsureBuyFloorDeliveryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start here and follow field order. If titleTv is the first missing view, the seven
      // earlier ids must all have resolved, including both included layouts.
      id = R.id.deliveryNextTv;
      TextView deliveryNextTv = rootView.findViewById(id);
      if (deliveryNextTv == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = rootView.findViewById(id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = rootView.findViewById(id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.ivEnsureBuyDeliveryDesc;
      TextView ivEnsureBuyDeliveryDesc = rootView.findViewById(id);
      if (ivEnsureBuyDeliveryDesc == null) {
        break missingId;
      }

      id = R.id.line2View;
      View line2View = rootView.findViewById(id);
      if (line2View == null) {
        break missingId;
      }

      id = R.id.order_ensure_layout_address;
      // The included root is found by its own id, then handed to
      // OrderEnsureLayoutAddressBinding.bind, which checks that layout's views. A miss there
      // throws from the nested bind before order_ensure_layout_eticket is tried.
      View orderEnsureLayoutAddress = rootView.findViewById(id);
      if (orderEnsureLayoutAddress == null) {
        break missingId;
      }
      OrderEnsureLayoutAddressBinding binding_orderEnsureLayoutAddress = OrderEnsureLayoutAddressBinding.bind(orderEnsureLayoutAddress);

      id = R.id.order_ensure_layout_eticket;
      View orderEnsureLayoutEticket = rootView.findViewById(id);
      if (orderEnsureLayoutEticket == null) {
        break missingId;
      }
      // The e-ticket layout is bound in the same way, so its inner views must all exist too.
      OrderEnsureLayoutEticketBinding binding_orderEnsureLayoutEticket = OrderEnsureLayoutEticketBinding.bind(orderEnsureLayoutEticket);

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_ensure_buy_delivery_name;
      TextView tvEnsureBuyDeliveryName = rootView.findViewById(id);
      if (tvEnsureBuyDeliveryName == null) {
        break missingId;
      }

      id = R.id.tv_ensure_buy_delivery_tag;
      // The lookup result goes straight into an AppCompatTextView. A plain TextView at this id
      // therefore throws a ClassCastException here rather than reporting a missing id.
      AppCompatTextView tvEnsureBuyDeliveryTag = rootView.findViewById(id);
      if (tvEnsureBuyDeliveryTag == null) {
        break missingId;
      }

      id = R.id.tvPickTicket;
      TextView tvPickTicket = rootView.findViewById(id);
      if (tvPickTicket == null) {
        break missingId;
      }

      // Reached only if all eleven ids resolved. The cast requires a ConstraintLayout root.
      return new ItemEnsureBuyFloorDeliveryBinding((ConstraintLayout) rootView, deliveryNextTv,
          glLeft, glRight, ivEnsureBuyDeliveryDesc, line2View, binding_orderEnsureLayoutAddress,
          binding_orderEnsureLayoutEticket, titleTv, tvEnsureBuyDeliveryName,
          tvEnsureBuyDeliveryTag, tvPickTicket);
    }
    // id holds the missing view's id, since each failed check breaks out before id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
