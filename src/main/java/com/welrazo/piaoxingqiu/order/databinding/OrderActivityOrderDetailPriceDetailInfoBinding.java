/*
 * Wraps the price-detail layout by inflating it, finding its five required child views by resource
 * ID, and keeping them as final fields beside the LinearLayout root. Both inflate overloads end in
 * bind, and only bind calls the private constructor, so any instance has every view set. If a
 * child view is missing, bind throws a NullPointerException that names the first missing view in
 * lookup order. If the root is not a LinearLayout, bind fails at the cast.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.common.font.FontTextView;
import com.welrazo.piaoxingqiu.order.R;

public final class OrderActivityOrderDetailPriceDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout llPayedPrice;

  @NonNull
  public final RecyclerView rvPriceDetail;

  @NonNull
  public final RecyclerView rvSeatCode;

  @NonNull
  public final TextView tvPayedPriceTitle;

  /**
   * tvPrice is the app's FontTextView, so the view with this ID must be that class or a subclass,
   * or the typed findViewById assignment throws ClassCastException.
   */
  @NonNull
  public final FontTextView tvPrice;

  private OrderActivityOrderDetailPriceDetailInfoBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout llPayedPrice, @NonNull RecyclerView rvPriceDetail,
      @NonNull RecyclerView rvSeatCode, @NonNull TextView tvPayedPriceTitle,
      @NonNull FontTextView tvPrice) {
    this.root = root;
    this.llPayedPrice = llPayedPrice;
    this.rvPriceDetail = rvPriceDetail;
    this.rvSeatCode = rvSeatCode;
    this.tvPayedPriceTitle = tvPayedPriceTitle;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderActivityOrderDetailPriceDetailInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater ignores the root's XML layout attributes and nothing
    // is attached; a caller that adds the view later must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderDetailPriceDetailInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root while
    // deferring attachment to the addView below; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.order_activity_order_detail_price_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityOrderDetailPriceDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup sets id and missingId before it searches, so a break goes straight to the throw
    // with the name of the view that was just missed.
    missingId: {
      id = R.id.llPayedPrice;
      missingId = "llPayedPrice";
      FrameLayout llPayedPrice = rootView.findViewById(id);
      if (llPayedPrice == null) {
        break missingId;
      }

      id = R.id.rvPriceDetail;
      missingId = "rvPriceDetail";
      RecyclerView rvPriceDetail = rootView.findViewById(id);
      if (rvPriceDetail == null) {
        break missingId;
      }

      id = R.id.rvSeatCode;
      missingId = "rvSeatCode";
      RecyclerView rvSeatCode = rootView.findViewById(id);
      if (rvSeatCode == null) {
        break missingId;
      }

      id = R.id.tvPayedPriceTitle;
      missingId = "tvPayedPriceTitle";
      TextView tvPayedPriceTitle = rootView.findViewById(id);
      if (tvPayedPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      missingId = "tvPrice";
      FontTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The five children come from searching rootView's whole subtree, not only its direct
      // children, while the root itself is only cast here.
      return new OrderActivityOrderDetailPriceDetailInfoBinding((LinearLayout) rootView,
          llPayedPrice, rvPriceDetail, rvSeatCode, tvPayedPriceTitle, tvPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
