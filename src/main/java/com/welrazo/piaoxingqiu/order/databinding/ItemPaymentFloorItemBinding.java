/*
 * Binds the item_payment_floor_item layout's six children to final fields: two ImageViews, two
 * TextViews and two plain Views. inflate creates the tree and passes it to bind. bind looks up
 * each id in a fixed order, and only a root holding all six yields a binding. The first missing id
 * ends the search with a NullPointerException that names it.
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
import com.welrazo.piaoxingqiu.order.R;

public final class ItemPaymentFloorItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout, as bind casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView paymentDescTv;

  @NonNull
  public final TextView paymentNameTv;

  @NonNull
  public final ImageView selectIv;

  /**
   * Typed only as View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View splitV;

  @NonNull
  public final View viewLine;

  private ItemPaymentFloorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconIv, @NonNull TextView paymentDescTv,
      @NonNull TextView paymentNameTv, @NonNull ImageView selectIv, @NonNull View splitV,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.paymentDescTv = paymentDescTv;
    this.paymentNameTv = paymentNameTv;
    this.selectIv = selectIv;
    this.splitV = splitV;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentFloorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach: the caller gets a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentFloorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Actual attachment waits for the branch below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_floor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentFloorItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id before searching, so a break leaves the missing view's id behind. For
    // example, if only viewLine is absent, five checks pass and id ends as R.id.viewLine.
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.paymentDescTv;
      TextView paymentDescTv = rootView.findViewById(id);
      if (paymentDescTv == null) {
        break missingId;
      }

      id = R.id.paymentNameTv;
      TextView paymentNameTv = rootView.findViewById(id);
      if (paymentNameTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.splitV;
      // splitV and viewLine are plain Views, so these lookups fail only when the id is absent,
      // never on the view's type.
      View splitV = rootView.findViewById(id);
      if (splitV == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemPaymentFloorItemBinding((ConstraintLayout) rootView, iconIv, paymentDescTv,
          paymentNameTv, selectIv, splitV, viewLine);
    }
    // Resolves the failing id to package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
