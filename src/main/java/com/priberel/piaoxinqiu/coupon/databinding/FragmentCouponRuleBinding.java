/*
 * Gives typed access to the views of the fragment_coupon_rule layout: a close icon, a title, and
 * the text views for range, time, comments and service tips. inflate builds the tree from the
 * layout and delegates to bind, which looks up each child in a fixed order and stops at the first
 * one not found. A caller gets either a binding with all seven views or a NullPointerException,
 * never a partly filled binding.
 */
package com.priberel.piaoxinqiu.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priberel.piaoxinqiu.coupon.R;

public final class FragmentCouponRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCouponRangeDesc;

  @NonNull
  public final TextView tvCouponRangeTitle;

  @NonNull
  public final TextView tvRuleComments;

  @NonNull
  public final TextView tvRuleServiceTips;

  @NonNull
  public final TextView tvRuleTime;

  @NonNull
  public final TextView tvTitle;

  private FragmentCouponRuleBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose,
      @NonNull TextView tvCouponRangeDesc, @NonNull TextView tvCouponRangeTitle,
      @NonNull TextView tvRuleComments, @NonNull TextView tvRuleServiceTips,
      @NonNull TextView tvRuleTime, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvCouponRangeDesc = tvCouponRangeDesc;
    this.tvCouponRangeTitle = tvCouponRangeTitle;
    this.tvRuleComments = tvRuleComments;
    this.tvRuleServiceTips = tvRuleServiceTips;
    this.tvRuleTime = tvRuleTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCouponRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. The root is added by hand below, so passing true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_coupon_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponRuleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so if both ivClose and tvTitle are absent, the error names
      // ivClose, the first one checked.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCouponRangeDesc;
      TextView tvCouponRangeDesc = rootView.findViewById(id);
      if (tvCouponRangeDesc == null) {
        break missingId;
      }

      id = R.id.tvCouponRangeTitle;
      TextView tvCouponRangeTitle = rootView.findViewById(id);
      if (tvCouponRangeTitle == null) {
        break missingId;
      }

      id = R.id.tvRuleComments;
      TextView tvRuleComments = rootView.findViewById(id);
      if (tvRuleComments == null) {
        break missingId;
      }

      id = R.id.tvRuleServiceTips;
      TextView tvRuleServiceTips = rootView.findViewById(id);
      if (tvRuleServiceTips == null) {
        break missingId;
      }

      id = R.id.tvRuleTime;
      TextView tvRuleTime = rootView.findViewById(id);
      if (tvRuleTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the root of the bound tree to be that type.
      return new FragmentCouponRuleBinding((ConstraintLayout) rootView, ivClose, tvCouponRangeDesc,
          tvCouponRangeTitle, tvRuleComments, tvRuleServiceTips, tvRuleTime, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
