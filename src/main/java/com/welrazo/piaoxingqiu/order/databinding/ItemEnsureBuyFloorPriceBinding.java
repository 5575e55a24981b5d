/*
 * Turns the floor price item layout into typed references: a ConstraintLayout root with two
 * Guidelines, three untyped Views, a price RecyclerView and two TextViews. inflate builds the tree
 * without attaching and passes it to bind. bind resolves all eight children by id in the order
 * they are declared, and either constructs the binding or throws an exception naming the first one
 * missing. Fields are final and set once in the private constructor.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;
import com.welrazo.piaoxingqiu.order.R;

public final class ItemEnsureBuyFloorPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final View marginBottomView;

  @NonNull
  public final View middleLineView;

  @NonNull
  public final RecyclerView priceRv;

  @NonNull
  public final TextView priceTitleTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final View topLineView;

  private ItemEnsureBuyFloorPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull View marginBottomView,
      @NonNull View middleLineView, @NonNull RecyclerView priceRv,
      @NonNull TextView priceTitleTv, @NonNull TextView priceTv, @NonNull View topLineView) {
    this.rootView = rootView;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.marginBottomView = marginBottomView;
    this.middleLineView = middleLineView;
    this.priceRv = priceRv;
    this.priceTitleTv = priceTitleTv;
    this.priceTv = priceTv;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnsureBuyFloorPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. When attachToParent is
    // true the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_ensure_buy_floor_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnsureBuyFloorPriceBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block is an early exit: each null lookup breaks with missingId still set to that
    // view's name. So with glLeft through priceRv found and priceTitleTv absent, the exception
    // message ends in priceTitleTv.
    missingId: {
      missingId = "glLeft";
      Guideline glLeft = (Guideline) rootView.findViewById(R.id.glLeft);
      if (glLeft == null) {
        break missingId;
      }

      missingId = "glRight";
      Guideline glRight = (Guideline) rootView.findViewById(R.id.glRight);
      if (glRight == null) {
        break missingId;
      }

      missingId = "marginBottomView";
      // Untyped views are taken as View with no cast, so only their presence is checked. The typed
      // lookups around it would throw ClassCastException on a view of another class.
      View marginBottomView = rootView.findViewById(R.id.marginBottomView);
      if (marginBottomView == null) {
        break missingId;
      }

      missingId = "middleLineView";
      View middleLineView = rootView.findViewById(R.id.middleLineView);
      if (middleLineView == null) {
        break missingId;
      }

      missingId = "priceRv";
      RecyclerView priceRv = (RecyclerView) rootView.findViewById(R.id.priceRv);
      if (priceRv == null) {
        break missingId;
      }

      missingId = "priceTitleTv";
      TextView priceTitleTv = (TextView) rootView.findViewById(R.id.priceTitleTv);
      if (priceTitleTv == null) {
        break missingId;
      }

      missingId = "priceTv";
      TextView priceTv = (TextView) rootView.findViewById(R.id.priceTv);
      if (priceTv == null) {
        break missingId;
      }

      missingId = "topLineView";
      View topLineView = rootView.findViewById(R.id.topLineView);
      if (topLineView == null) {
        break missingId;
      }

      // The given root must be a ConstraintLayout or this cast throws.
      return new ItemEnsureBuyFloorPriceBinding((ConstraintLayout) rootView, glLeft, glRight,
          marginBottomView, middleLineView, priceRv, priceTitleTv, priceTv, topLineView);
    }
    // Reached only by a break, since a complete set of lookups returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
