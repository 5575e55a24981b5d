/*
 * Binds one audience choice row: a ConstraintLayout root holding a bottom view, a choice image and
 * three text views for code, name and type. The inflate overloads feed bind. bind checks the five
 * children in order and builds the binding only if it finds all of them. Otherwise it throws a
 * NullPointerException naming the first missing one.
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

public final class OrderLayoutAudienceChooseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as plain View, so any widget carrying R.id.bottomView satisfies bind with no cast
   * failure.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private OrderLayoutAudienceChooseItemBinding(@NonNull ConstraintLayout root,
      @NonNull View bottomView, @NonNull ImageView ivChoose, @NonNull TextView tvCode,
      @NonNull TextView tvName, @NonNull TextView tvType) {
    this.root = root;
    this.bottomView = bottomView;
    this.ivChoose = ivChoose;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderLayoutAudienceChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached row with its root's XML layout params dropped; a caller that attaches
    // it must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLayoutAudienceChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the row layout params from that parent without
    // adding it; when a parent is given, attachToParent is normally false, since a ViewGroup that
    // places rows itself must add them.
    View root = inflater.inflate(R.layout.order_layout_audience_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLayoutAudienceChooseItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Field names and resource names differ in case style here, e.g. R.id.iv_choose is reported as
    // "ivChoose" when absent; the lookup order is bottomView, ivChoose, tvCode, tvName, tvType.
    missingId: {
      id = R.id.bottomView;
      missingId = "bottomView";
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      missingId = "ivChoose";
      ImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tv_code;
      missingId = "tvCode";
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      missingId = "tvType";
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // All five children were found by searching the whole subtree; only the root is taken from
      // the argument, cast to ConstraintLayout.
      return new OrderLayoutAudienceChooseItemBinding((ConstraintLayout) rootView, bottomView,
          ivChoose, tvCode, tvName, tvType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
