/*
 * Binds a layout with a LinearLayout root, exposing the root plus six children as final fields.
 * The inflate overloads produce a root and hand it to bind. bind resolves each child by id and
 * builds the binding only when all are present. The orderEnsureLayoutAddress field is the root
 * itself rather than a looked-up child, so it and getRoot return the same view.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;

public final class OrderEnsureLayoutAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChange;

  /**
   * Same object as rootView. bind sets it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout orderEnsureLayoutAddress;

  @NonNull
  public final LinearLayout rlAddressNone;

  @NonNull
  public final RelativeLayout rlAddressNormal;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTel;

  private OrderEnsureLayoutAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChange, @NonNull LinearLayout orderEnsureLayoutAddress,
      @NonNull LinearLayout rlAddressNone, @NonNull RelativeLayout rlAddressNormal,
      @NonNull TextView tvAddress, @NonNull TextView tvUserName, @NonNull TextView tvUserTel) {
    this.rootView = rootView;
    this.ivChange = ivChange;
    this.orderEnsureLayoutAddress = orderEnsureLayoutAddress;
    this.rlAddressNone = rlAddressNone;
    this.rlAddressNormal = rlAddressNormal;
    this.tvAddress = tvAddress;
    this.tvUserName = tvUserName;
    this.tvUserTel = tvUserTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureLayoutAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureLayoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_ensure_layout_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureLayoutAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, id holds its resource id.
    int id;
    missingId: {
      id = R.id.ivChange;
      ImageView ivChange = rootView.findViewById(id);
      if (ivChange == null) {
        break missingId;
      }

      // Needs no null check because it is the root. A root that is not a LinearLayout throws
      // ClassCastException here, but only after ivChange was found, since that lookup runs first.
      LinearLayout orderEnsureLayoutAddress = (LinearLayout) rootView;

      id = R.id.rlAddressNone;
      LinearLayout rlAddressNone = rootView.findViewById(id);
      if (rlAddressNone == null) {
        break missingId;
      }

      id = R.id.rlAddressNormal;
      RelativeLayout rlAddressNormal = rootView.findViewById(id);
      if (rlAddressNormal == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserTel;
      TextView tvUserTel = rootView.findViewById(id);
      if (tvUserTel == null) {
        break missingId;
      }

      // The first two arguments refer to the same root view.
      return new OrderEnsureLayoutAddressBinding((LinearLayout) rootView, ivChange,
          orderEnsureLayoutAddress, rlAddressNone, rlAddressNormal, tvAddress, tvUserName,
          tvUserTel);
    }
    // For example, if ivChange, rlAddressNone and rlAddressNormal resolve but tvAddress does not,
    // id still holds R.id.tvAddress and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
