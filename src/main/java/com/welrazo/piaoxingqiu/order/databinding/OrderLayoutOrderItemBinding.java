/*
 * Binds one order row: a ConstraintLayout root that contains a second ConstraintLayout with the ID
 * rootView, a poster image view, a flexbox for operation buttons and eight text views for date
 * change, city, count, name, price, status, time and venue. inflate creates the tree and bind
 * resolves the eleven children in field order. bind returns a binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first view it did not find.
 * getRoot() returns the outer root, which differs from the rootView field.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.welrazo.piaoxingqiu.order.R;

public final class OrderLayoutOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView dateChangeTv;

  /**
   * flOperation is a FlexboxLayout from Google's flexbox library; the view with this ID must be
   * that type or a subclass.
   */
  @NonNull
  public final FlexboxLayout flOperation;

  @NonNull
  public final SimpleDraweeView ivPoster;

  /**
   * This rootView is the ConstraintLayout found by R.id.rootView; the binding root returned by
   * getRoot() is held in the private root field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvShowCount;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvShowPrice;

  @NonNull
  public final TextView tvShowStatus;

  @NonNull
  public final TextView tvShowTime;

  @NonNull
  public final TextView tvVenueName;

  private OrderLayoutOrderItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView dateChangeTv, @NonNull FlexboxLayout flOperation,
      @NonNull SimpleDraweeView ivPoster, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvCityName, @NonNull TextView tvShowCount, @NonNull TextView tvShowName,
      @NonNull TextView tvShowPrice, @NonNull TextView tvShowStatus, @NonNull TextView tvShowTime,
      @NonNull TextView tvVenueName) {
    this.root = root;
    this.dateChangeTv = dateChangeTv;
    this.flOperation = flOperation;
    this.ivPoster = ivPoster;
    this.rootView = rootView;
    this.tvCityName = tvCityName;
    this.tvShowCount = tvShowCount;
    this.tvShowName = tvShowName;
    this.tvShowPrice = tvShowPrice;
    this.tvShowStatus = tvShowStatus;
    this.tvShowTime = tvShowTime;
    this.tvVenueName = tvVenueName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderLayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row's layout_ attributes from XML are ignored and it is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the inflated row; the row is added to it only
    // through addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.order_layout_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLayoutOrderItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // With eleven lookups, the reported name is the first missing one in this order: dateChangeTv,
    // flOperation, ivPoster, rootView, tvCityName, tvShowCount, tvShowName, tvShowPrice,
    // tvShowStatus, tvShowTime, tvVenueName.
    missingId: {
      id = R.id.dateChangeTv;
      missingId = "dateChangeTv";
      TextView dateChangeTv = rootView.findViewById(id);
      if (dateChangeTv == null) {
        break missingId;
      }

      id = R.id.flOperation;
      missingId = "flOperation";
      FlexboxLayout flOperation = rootView.findViewById(id);
      if (flOperation == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      missingId = "ivPoster";
      SimpleDraweeView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.rootView;
      missingId = "rootView";
      // Suffixed with an underscore because the parameter is already named rootView; findViewById
      // also checks the view it is called on, so this could be the outer root if that root carried
      // this ID.
      ConstraintLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      missingId = "tvCityName";
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvShowCount;
      missingId = "tvShowCount";
      TextView tvShowCount = rootView.findViewById(id);
      if (tvShowCount == null) {
        break missingId;
      }

      id = R.id.tvShowName;
      missingId = "tvShowName";
      TextView tvShowName = rootView.findViewById(id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tvShowPrice;
      missingId = "tvShowPrice";
      TextView tvShowPrice = rootView.findViewById(id);
      if (tvShowPrice == null) {
        break missingId;
      }

      id = R.id.tvShowStatus;
      missingId = "tvShowStatus";
      TextView tvShowStatus = rootView.findViewById(id);
      if (tvShowStatus == null) {
        break missingId;
      }

      id = R.id.tvShowTime;
      missingId = "tvShowTime";
      TextView tvShowTime = rootView.findViewById(id);
      if (tvShowTime == null) {
        break missingId;
      }

      id = R.id.tvVenueName;
      missingId = "tvVenueName";
      TextView tvVenueName = rootView.findViewById(id);
      if (tvVenueName == null) {
        break missingId;
      }

      // The outer root is the parameter cast to ConstraintLayout; a different top-level type
      // throws ClassCastException here instead of the NullPointerException used for missing
      // children.
      return new OrderLayoutOrderItemBinding((ConstraintLayout) rootView, dateChangeTv, flOperation,
          ivPoster, rootView_, tvCityName, tvShowCount, tvShowName, tvShowPrice, tvShowStatus,
          tvShowTime, tvVenueName);
    }
    // missingId is always set before any break, so the message names the field that failed, never
    // an unassigned value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
