/*
 * Turns the floor notice item layout into typed references: a ConstraintLayout root with left and
 * right Guidelines and a notice TextView. inflate builds the tree without attaching and passes it
 * to bind. bind resolves the three children by id in order and throws an exception naming the
 * first one missing.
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

import com.welrazo.piaoxingqiu.order.R;
import com.welrazo.piaoxingqiu.order.R;

public final class ItemEnsureBuyFloorNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final TextView noticeTv;

  private ItemEnsureBuyFloorNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull TextView noticeTv) {
    this.rootView = rootView;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.noticeTv = noticeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnsureBuyFloorNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent by hand below,
    // which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_ensure_buy_floor_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnsureBuyFloorNoticeBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before each lookup, so breaking out leaves it naming the view that was
    // not found; e.g. glRight when glLeft resolved but glRight did not.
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

      missingId = "noticeTv";
      TextView noticeTv = (TextView) rootView.findViewById(R.id.noticeTv);
      if (noticeTv == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new ItemEnsureBuyFloorNoticeBinding((ConstraintLayout) rootView, glLeft, glRight,
          noticeTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
