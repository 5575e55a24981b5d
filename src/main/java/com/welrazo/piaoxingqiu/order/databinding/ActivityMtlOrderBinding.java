/*
 * Binds R.layout.activity_mtl_order, whose LinearLayout root holds a TitleBar, a customer
 * TextView, a SmartRefreshLayout, a RecyclerView and a MultiStateView. Both inflate methods funnel
 * into bind. bind resolves the five IDs one after another and builds the binding only when every
 * lookup returns a view. The view passed to bind is what getRoot later returns.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView;
import com.welrazo.piaoxingqiu.order.R;
import com.welrazo.piaoxingqiu.order.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMtlOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView orderRv;

  /**
   * Lookups search the whole subtree under the root, so how orderSrl, orderRv and multiStateView
   * nest inside one another is not checked here.
   */
  @NonNull
  public final SmartRefreshLayout orderSrl;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCustomer;

  private ActivityMtlOrderBinding(@NonNull LinearLayout root,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView orderRv,
      @NonNull SmartRefreshLayout orderSrl, @NonNull TitleBar titleBar,
      @NonNull TextView tvCustomer) {
    this.root = root;
    this.multiStateView = multiStateView;
    this.orderRv = orderRv;
    this.orderSrl = orderSrl;
    this.titleBar = titleBar;
    this.tvCustomer = tvCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMtlOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMtlOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the new LinearLayout rather than the parent. With
    // attachToParent true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mtl_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMtlOrderBinding bind(@NonNull View rootView) {
    // A lookup that comes back null breaks out and reports the missing view's name.
    String missing;
    // The checks follow field order, so a layout missing both R.id.titleBar and R.id.tvCustomer
    // reports only 'titleBar'.
    missingId: {
      missing = "multiStateView";
      MultiStateView multiStateView = rootView.findViewById(R.id.multiStateView);
      if (multiStateView == null) {
        break missingId;
      }

      missing = "orderRv";
      RecyclerView orderRv = rootView.findViewById(R.id.orderRv);
      if (orderRv == null) {
        break missingId;
      }

      missing = "orderSrl";
      SmartRefreshLayout orderSrl = rootView.findViewById(R.id.orderSrl);
      if (orderSrl == null) {
        break missingId;
      }

      missing = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missing = "tvCustomer";
      TextView tvCustomer = rootView.findViewById(R.id.tvCustomer);
      if (tvCustomer == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all lookups and throws ClassCastException if the top
      // view has another type.
      return new ActivityMtlOrderBinding((LinearLayout) rootView, multiStateView, orderRv, orderSrl,
          titleBar, tvCustomer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
