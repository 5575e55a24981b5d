/*
 * Binds the recycle_home_floor_hot_buy_item layout, a LinearLayout root whose required children
 * include a ConstraintLayout, a CountDownBar, a constraint Group, an ImageView, a plain View, a
 * FontTextView, a SimpleDraweeView and several TextViews. The rlScroll child is an included copy
 * of the hot-grab scroll layout, and this class exposes it as a nested LayoutHotGrabScrollBinding
 * rather than as a plain view. bind looks up each child in field order and stops at the first
 * null, throwing a NullPointerException that names that ID. The nested binding runs its own
 * checks, so a view missing inside the include throws from LayoutHotGrabScrollBinding.bind with
 * that layout's ID.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.app.common.font.FontTextView;
import com.welrazo.piaoxingqiu.app.util.countdown.widget.CountDownBar;
import com.welrazo.piaoxingqiu.home.R;

public final class RecycleHomeFloorHotBuyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CountDownBar countDownBar;

  @NonNull
  public final Group groupCountDown;

  @NonNull
  public final ImageView ivSupportVip;

  /**
   * line2 is typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final FontTextView price;

  /**
   * This field holds the nested binding, not the included root view; that view is reached through
   * rlScroll.getRoot().
   */
  @NonNull
  public final LayoutHotGrabScrollBinding rlScroll;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final SimpleDraweeView svPoster;

  @NonNull
  public final TextView tvGrab;

  @NonNull
  public final TextView tvTime;

  private RecycleHomeFloorHotBuyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull CountDownBar countDownBar,
      @NonNull Group groupCountDown, @NonNull ImageView ivSupportVip, @NonNull View line2,
      @NonNull FontTextView price, @NonNull LayoutHotGrabScrollBinding rlScroll,
      @NonNull TextView showName, @NonNull TextView showTime, @NonNull SimpleDraweeView svPoster,
      @NonNull TextView tvGrab, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.countDownBar = countDownBar;
    this.groupCountDown = groupCountDown;
    this.ivSupportVip = ivSupportVip;
    this.line2 = line2;
    this.price = price;
    this.rlScroll = rlScroll;
    this.showName = showName;
    this.showTime = showTime;
    this.svPoster = svPoster;
    this.tvGrab = tvGrab;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleHomeFloorHotBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleHomeFloorHotBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.recycle_home_floor_hot_buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleHomeFloorHotBuyItemBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so the exception after a break names the failing view;
    // failures inside the nested bind report their own ID instead.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.countDownBar;
      CountDownBar countDownBar = rootView.findViewById(id);
      if (countDownBar == null) {
        break missingId;
      }

      id = R.id.groupCountDown;
      Group groupCountDown = rootView.findViewById(id);
      if (groupCountDown == null) {
        break missingId;
      }

      id = R.id.ivSupportVip;
      ImageView ivSupportVip = rootView.findViewById(id);
      if (ivSupportVip == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.price;
      FontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rlScroll;
      // rlScroll is fetched as a plain View because the nested bind, not this class, checks its
      // type and children.
      View rlScroll = rootView.findViewById(id);
      if (rlScroll == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a fault inside the include is
      // reported before any later missing ID such as showName. Its lookups search only under
      // rlScroll, and rlScroll must be a RelativeLayout or that bind throws ClassCastException.
      LayoutHotGrabScrollBinding binding_rlScroll = LayoutHotGrabScrollBinding.bind(rlScroll);

      id = R.id.showName;
      TextView showName = rootView.findViewById(id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = rootView.findViewById(id);
      if (showTime == null) {
        break missingId;
      }

      id = R.id.svPoster;
      SimpleDraweeView svPoster = rootView.findViewById(id);
      if (svPoster == null) {
        break missingId;
      }

      id = R.id.tvGrab;
      TextView tvGrab = rootView.findViewById(id);
      if (tvGrab == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // binding_rlScroll is passed in place of the raw rlScroll view; rootView must be a
      // LinearLayout or the cast throws ClassCastException.
      return new RecycleHomeFloorHotBuyItemBinding((LinearLayout) rootView, constraintLayout,
          countDownBar, groupCountDown, ivSupportVip, line2, price, binding_rlScroll, showName,
          showTime, svPoster, tvGrab, tvTime);
    }
    // This line is reached only through a break, so id holds this layout's ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
