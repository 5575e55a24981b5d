/*
 * Binds the show-info layout: a ConstraintLayout root with an inner ConstraintLayout, a poster
 * image view and four text views for city, show name, time and venue. Both inflate overloads pass
 * the inflated tree to bind. bind looks up the six children in a fixed order and stops at the
 * first one it cannot find. It then throws a NullPointerException naming that view, so no binding
 * with null fields is ever returned.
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
import com.welrazo.piaoxingqiu.order.R;

public final class OrderActivityOrderDetailShowInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout llShow;

  /**
   * poster's type comes from the Fresco library; the view with this ID must be a SimpleDraweeView
   * or a subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvShowTime;

  @NonNull
  public final TextView tvVenueName;

  private OrderActivityOrderDetailShowInfoBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout llShow, @NonNull SimpleDraweeView poster,
      @NonNull TextView tvCityName, @NonNull TextView tvShowName, @NonNull TextView tvShowTime,
      @NonNull TextView tvVenueName) {
    this.root = root;
    this.llShow = llShow;
    this.poster = poster;
    this.tvCityName = tvCityName;
    this.tvShowName = tvShowName;
    this.tvShowTime = tvShowTime;
    this.tvVenueName = tvVenueName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderActivityOrderDetailShowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes from XML are dropped
    // until a caller adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderDetailShowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens separately and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.order_activity_order_detail_show_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityOrderDetailShowInfoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // If several views are missing, only the first one in this order (llShow, poster, tvCityName,
    // tvShowName, tvShowTime, tvVenueName) is reported.
    missingId: {
      id = R.id.llShow;
      missingId = "llShow";
      ConstraintLayout llShow = rootView.findViewById(id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.poster;
      missingId = "poster";
      SimpleDraweeView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      missingId = "tvCityName";
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvShowName;
      missingId = "tvShowName";
      TextView tvShowName = rootView.findViewById(id);
      if (tvShowName == null) {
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

      // llShow is a separate ConstraintLayout found by ID inside the root; the root itself is
      // rootView cast to ConstraintLayout.
      return new OrderActivityOrderDetailShowInfoBinding((ConstraintLayout) rootView, llShow, poster,
          tvCityName, tvShowName, tvShowTime, tvVenueName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
