/*
 * Binds the views of the item_ensure_buy_delivery layout to typed final fields, so callers reach
 * them without doing their own lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind can also wrap a root that was inflated elsewhere. It finds an icon, three
 * text views and a line view by id and passes them to the private constructor. The fields are set
 * once there and hold the only state.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;

public final class ItemEnsureBuyDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnsureBuyDeliveryIcon;

  @NonNull
  public final TextView tvEnsureBuyDeliveryDesc;

  @NonNull
  public final TextView tvEnsureBuyDeliveryName;

  @NonNull
  public final TextView tvEnsureBuyDeliveryTag;

  @NonNull
  public final View vEnsureBuyDeliveryLine;

  private ItemEnsureBuyDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEnsureBuyDeliveryIcon, @NonNull TextView tvEnsureBuyDeliveryDesc,
      @NonNull TextView tvEnsureBuyDeliveryName, @NonNull TextView tvEnsureBuyDeliveryTag,
      @NonNull View vEnsureBuyDeliveryLine) {
    // Stores the root that getRoot returns, next to the five child views found by bind.
    this.rootView = rootView;
    this.ivEnsureBuyDeliveryIcon = ivEnsureBuyDeliveryIcon;
    this.tvEnsureBuyDeliveryDesc = tvEnsureBuyDeliveryDesc;
    this.tvEnsureBuyDeliveryName = tvEnsureBuyDeliveryName;
    this.tvEnsureBuyDeliveryTag = tvEnsureBuyDeliveryTag;
    this.vEnsureBuyDeliveryLine = vEnsureBuyDeliveryLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnsureBuyDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached, and layout params from a parent are
    // not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnsureBuyDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the inflated root rather than parent.
    // The root still gets layout params generated from parent when one is given.
    View root = inflater.inflate(R.layout.item_ensure_buy_delivery, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnsureBuyDeliveryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order. If the icon is present but the desc view is absent, id
      // holds tv_ensure_buy_delivery_desc when the block is left, and that id is reported.
      id = R.id.iv_ensure_buy_delivery_icon;
      ImageView ivEnsureBuyDeliveryIcon = rootView.findViewById(id);
      if (ivEnsureBuyDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.tv_ensure_buy_delivery_desc;
      TextView tvEnsureBuyDeliveryDesc = rootView.findViewById(id);
      if (tvEnsureBuyDeliveryDesc == null) {
        break missingId;
      }

      id = R.id.tv_ensure_buy_delivery_name;
      TextView tvEnsureBuyDeliveryName = rootView.findViewById(id);
      if (tvEnsureBuyDeliveryName == null) {
        break missingId;
      }

      id = R.id.tv_ensure_buy_delivery_tag;
      TextView tvEnsureBuyDeliveryTag = rootView.findViewById(id);
      if (tvEnsureBuyDeliveryTag == null) {
        break missingId;
      }

      id = R.id.v_ensure_buy_delivery_line;
      View vEnsureBuyDeliveryLine = rootView.findViewById(id);
      if (vEnsureBuyDeliveryLine == null) {
        break missingId;
      }

      // Reached only when all five lookups found views. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemEnsureBuyDeliveryBinding((ConstraintLayout) rootView, ivEnsureBuyDeliveryIcon,
          tvEnsureBuyDeliveryDesc, tvEnsureBuyDeliveryName, tvEnsureBuyDeliveryTag,
          vEnsureBuyDeliveryLine);
    }
    // Turns the last id tried into its resource name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
