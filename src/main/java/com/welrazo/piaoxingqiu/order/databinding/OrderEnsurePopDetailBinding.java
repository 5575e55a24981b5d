/*
 * Binds a ConstraintLayout holding two ImageViews, two Guidelines, a plain View, a RecyclerView
 * and three TextViews. Both inflate overloads inflate the layout and pass its root to bind. bind
 * checks all nine children in declaration order and builds the binding only if each is found.
 * Every reference is final, so a binding stays tied to the one view tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;

public final class OrderEnsurePopDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView diverIv;

  /**
   * Guidelines are bound like any other child, so both must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * Typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View middleLineView;

  @NonNull
  public final RecyclerView priceRv;

  @NonNull
  public final TextView priceTitleTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView titleTv;

  private OrderEnsurePopDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull ImageView diverIv, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull View middleLineView, @NonNull RecyclerView priceRv,
      @NonNull TextView priceTitleTv, @NonNull TextView priceTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.diverIv = diverIv;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.middleLineView = middleLineView;
    this.priceRv = priceRv;
    this.priceTitleTv = priceTitleTv;
    this.priceTv = priceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsurePopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsurePopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done manually below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_ensure_pop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsurePopDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, id holds its resource id.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.diverIv;
      ImageView diverIv = rootView.findViewById(id);
      if (diverIv == null) {
        break missingId;
      }

      id = R.id.glLeft;
      // The assignment casts the found view, so a non-Guideline with this id throws
      // ClassCastException instead of the missing-view error.
      Guideline glLeft = rootView.findViewById(id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = rootView.findViewById(id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.middleLineView;
      // Because the target type is View, this lookup can fail only when the view is absent, never
      // by a class mismatch.
      View middleLineView = rootView.findViewById(id);
      if (middleLineView == null) {
        break missingId;
      }

      id = R.id.priceRv;
      RecyclerView priceRv = rootView.findViewById(id);
      if (priceRv == null) {
        break missingId;
      }

      id = R.id.priceTitleTv;
      TextView priceTitleTv = rootView.findViewById(id);
      if (priceTitleTv == null) {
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

      // Casting here throws ClassCastException if the root is not a ConstraintLayout, even after
      // all nine children resolved.
      return new OrderEnsurePopDetailBinding((ConstraintLayout) rootView, closeIv, diverIv, glLeft,
          glRight, middleLineView, priceRv, priceTitleTv, priceTv, titleTv);
    }
    // For example, with closeIv through middleLineView found but priceRv absent, id is
    // R.id.priceRv when the break lands here, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
