/*
 * Binds the item_ensure_price_item layout's three text views to final fields. Both inflate
 * overloads delegate to bind. bind looks up labelTv, priceTv and titleTv in that order and throws
 * on the first one it cannot find, so a returned binding always holds all three.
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

public final class ItemEnsurePriceItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind's cast requires the root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView titleTv;

  private ItemEnsurePriceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelTv, @NonNull TextView priceTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.priceTv = priceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnsurePriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnsurePriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, and attaching is done below instead. The view therefore goes
    // into parent only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ensure_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnsurePriceItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in declaration order, and the first null exits with id still set to that view's
    // id. If labelTv is missing, priceTv and titleTv are never searched.
    missingId: {
      id = R.id.labelTv;
      TextView labelTv = rootView.findViewById(id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemEnsurePriceItemBinding((ConstraintLayout) rootView, labelTv, priceTv, titleTv);
    }
    // The message carries the package:type/entry name of the missing id. An id unknown to the
    // resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
