/*
 * Binds the item_coupon_rule_layout view tree: a rule text, a view-more text, a collapse icon and
 * a constraint Barrier, all inside a ConstraintLayout root. inflate creates the tree and bind
 * resolves the four children by id. bind returns them together or throws on the first one missing.
 */
package com.priberel.piaoxinqiu.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priberel.piaoxinqiu.coupon.R;

public final class ItemCouponRuleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A Barrier is a layout helper that draws nothing of its own. It is still required, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierMore;

  @NonNull
  public final ImageView ivCollapse;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvViewMore;

  private ItemCouponRuleLayoutBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrierMore,
      @NonNull ImageView ivCollapse, @NonNull TextView tvRule, @NonNull TextView tvViewMore) {
    this.root = root;
    this.barrierMore = barrierMore;
    this.ivCollapse = ivCollapse;
    this.tvRule = tvRule;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCouponRuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponRuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_coupon_rule_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponRuleLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.barrierMore;
      Barrier barrierMore = rootView.findViewById(id);
      if (barrierMore == null) {
        break missingId;
      }

      id = R.id.ivCollapse;
      ImageView ivCollapse = rootView.findViewById(id);
      if (ivCollapse == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = rootView.findViewById(id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemCouponRuleLayoutBinding((ConstraintLayout) rootView, barrierMore, ivCollapse,
          tvRule, tvViewMore);
    }
    // If tvRule is missing, id was last set to R.id.tvRule, so that entry's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
