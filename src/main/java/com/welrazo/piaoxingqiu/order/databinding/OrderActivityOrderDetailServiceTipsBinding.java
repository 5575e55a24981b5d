/*
 * Binds the service-tips layout, whose LinearLayout root contains a ServiceTipsFlexView and a
 * nested LinearLayout that bind finds by ID. inflate builds the view tree and passes it to bind.
 * bind checks both children before it builds the object, so callers get either a complete binding
 * or a NullPointerException naming the missing view.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.widgets.ServiceTipsFlexView;
import com.welrazo.piaoxingqiu.order.R;

public final class OrderActivityOrderDetailServiceTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ServiceTipsFlexView fvServiceTips;

  @NonNull
  public final LinearLayout llServiceTips;

  private OrderActivityOrderDetailServiceTipsBinding(@NonNull LinearLayout root,
      @NonNull ServiceTipsFlexView fvServiceTips, @NonNull LinearLayout llServiceTips) {
    this.root = root;
    this.fvServiceTips = fvServiceTips;
    this.llServiceTips = llServiceTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderActivityOrderDetailServiceTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderDetailServiceTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root gets layout params suited to that
    // parent; it is attached only by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_activity_order_detail_service_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityOrderDetailServiceTipsBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The views are checked in field order, so if both are missing the message names
    // fvServiceTips.
    missingId: {
      id = R.id.fvServiceTips;
      missingId = "fvServiceTips";
      ServiceTipsFlexView fvServiceTips = rootView.findViewById(id);
      if (fvServiceTips == null) {
        break missingId;
      }

      id = R.id.llServiceTips;
      missingId = "llServiceTips";
      LinearLayout llServiceTips = rootView.findViewById(id);
      if (llServiceTips == null) {
        break missingId;
      }

      // llServiceTips comes from the ID lookup, while the root is rootView cast to LinearLayout; a
      // root of any other type makes this cast throw ClassCastException.
      return new OrderActivityOrderDetailServiceTipsBinding((LinearLayout) rootView, fvServiceTips,
          llServiceTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
