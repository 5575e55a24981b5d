/*
 * Binds R.layout.show_buy_operate_bottom_layout, a ConstraintLayout holding two plain text views
 * and two FontTextView price fields. The inflate overloads create the tree unattached and pass it
 * to bind. bind looks up tvChooseSeat, tvNext, tvOriginalPrice and tvTotalPrice in that order and
 * fails on the first one absent. The returned object's final fields give direct access to those
 * views for as long as the binding is held.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.common.font.FontTextView;
import com.welrazo.piaoxingqiu.show.R;

public final class ShowBuyOperateBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChooseSeat;

  @NonNull
  public final TextView tvNext;

  /**
   * Typed as FontTextView, so findViewById must find that class or a subclass at this ID; a plain
   * TextView there would fail the assignment with ClassCastException.
   */
  @NonNull
  public final FontTextView tvOriginalPrice;

  @NonNull
  public final FontTextView tvTotalPrice;

  /**
   * Only bind calls this, after all four lookups succeed, so every field is set and non-null.
   */
  private ShowBuyOperateBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChooseSeat, @NonNull TextView tvNext,
      @NonNull FontTextView tvOriginalPrice, @NonNull FontTextView tvTotalPrice) {
    this.rootView = rootView;
    this.tvChooseSeat = tvChooseSeat;
    this.tvNext = tvNext;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowBuyOperateBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowBuyOperateBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params while attachToRoot stays false; attaching
    // happens below only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.show_buy_operate_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowBuyOperateBottomLayoutBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID so the throw after the block names the missing view.
    int id;
    missingId: {
      id = R.id.tvChooseSeat;
      TextView tvChooseSeat = rootView.findViewById(id);
      if (tvChooseSeat == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      FontTextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      FontTextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast assumes a ConstraintLayout.
      return new ShowBuyOperateBottomLayoutBinding((ConstraintLayout) rootView, tvChooseSeat,
          tvNext, tvOriginalPrice, tvTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
