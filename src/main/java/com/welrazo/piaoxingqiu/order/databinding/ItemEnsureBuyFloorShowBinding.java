/*
 * Binds the item_ensure_buy_floor_show layout's child views to typed final fields, so callers
 * reach each child without repeated lookups. Both inflate overloads end in bind. bind searches the
 * root for nine ids in a fixed order and builds the instance only when every one is found.
 * Otherwise it throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.order.R;
import com.welrazo.piaoxingqiu.order.R;

public final class ItemEnsureBuyFloorShowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to ConstraintLayout, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View citySplitView;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final SimpleDraweeView posterIv;

  @NonNull
  public final TextView showNameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView venueTv;

  private ItemEnsureBuyFloorShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View citySplitView, @NonNull TextView cityTv, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull Guideline glTop, @NonNull SimpleDraweeView posterIv,
      @NonNull TextView showNameTv, @NonNull TextView timeTv, @NonNull TextView venueTv) {
    this.rootView = rootView;
    this.citySplitView = citySplitView;
    this.cityTv = cityTv;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.posterIv = posterIv;
    this.showNameTv = showNameTv;
    this.timeTv = timeTv;
    this.venueTv = venueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnsureBuyFloorShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnsureBuyFloorShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from
    // parent without adding the view. The view is added below only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_ensure_buy_floor_show, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnsureBuyFloorShowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if citySplitView and cityTv are found but glLeft is not, the third check breaks
    // with id equal to R.id.glLeft.
    missingId: {
      id = R.id.citySplitView;
      View citySplitView = rootView.findViewById(id);
      if (citySplitView == null) {
        break missingId;
      }

      id = R.id.cityTv;
      TextView cityTv = rootView.findViewById(id);
      if (cityTv == null) {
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

      id = R.id.glTop;
      Guideline glTop = rootView.findViewById(id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.posterIv;
      SimpleDraweeView posterIv = rootView.findViewById(id);
      if (posterIv == null) {
        break missingId;
      }

      id = R.id.showNameTv;
      TextView showNameTv = rootView.findViewById(id);
      if (showNameTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.venueTv;
      TextView venueTv = rootView.findViewById(id);
      if (venueTv == null) {
        break missingId;
      }

      return new ItemEnsureBuyFloorShowBinding((ConstraintLayout) rootView, citySplitView, cityTv,
          glLeft, glRight, glTop, posterIv, showNameTv, timeTv, venueTv);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
