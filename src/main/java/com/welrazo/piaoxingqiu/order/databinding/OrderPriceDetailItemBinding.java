/*
 * Holds typed references to the views of the order price detail item layout, so callers read
 * fields instead of looking views up by ID. Either inflate overload creates the layout and passes
 * its root to bind. bind looks up the seven child views in a fixed order and then either builds
 * the holder or throws, naming the first view it could not find. Every field is final and set once
 * by the private constructor, so a holder exists only when all views were found.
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

public final class OrderPriceDetailItemBinding implements ViewBinding {
  /**
   * The inflated layout root, reachable only through getRoot. Unlike the child views it is not a
   * public field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStrikePrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View viewSpace;

  private OrderPriceDetailItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivTag,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvStrikePrice, @NonNull TextView tvTag, @NonNull View viewSpace) {
    this.root = root;
    this.ivTag = ivTag;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvStrikePrice = tvStrikePrice;
    this.tvTag = tvTag;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderPriceDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPriceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root rather than the parent, which bind
    // needs; a non-null parent still supplies layout parameters for the root. When attachToParent
    // is true the root is added explicitly, and a null parent then fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.order_price_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPriceDetailItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout.
    String missingId;
    // Each lookup first stores its view's name, so a break leaves missingId naming the failed
    // lookup. For example, if tvPrice is absent, ivTag, tvDesc and tvName pass and the message
    // ends with tvPrice.
    missingId: {
      missingId = "ivTag";
      ImageView ivTag = rootView.findViewById(R.id.ivTag);
      if (ivTag == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tvPrice);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvStrikePrice";
      TextView tvStrikePrice = rootView.findViewById(R.id.tvStrikePrice);
      if (tvStrikePrice == null) {
        break missingId;
      }

      missingId = "tvTag";
      TextView tvTag = rootView.findViewById(R.id.tvTag);
      if (tvTag == null) {
        break missingId;
      }

      missingId = "viewSpace";
      View viewSpace = rootView.findViewById(R.id.viewSpace);
      if (viewSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even when every
      // child view was found.
      return new OrderPriceDetailItemBinding((ConstraintLayout) rootView, ivTag, tvDesc, tvName,
          tvPrice, tvStrikePrice, tvTag, viewSpace);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
