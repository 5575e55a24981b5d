/*
 * Binds the LinearLayout-rooted R.layout.order_activity_ensure tree. The bottomCl subtree gets its
 * own nested ItemOrderEnsureBuyBottomPriceBinding, alongside an ImageView, a MultiStateView, a
 * RecyclerView and a TitleBar. inflate builds the tree and calls bind. bind resolves bottomCl
 * first, wraps it with the nested binding's bind, then resolves the remaining views.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView;
import com.welrazo.piaoxingqiu.order.R;
import com.welrazo.piaoxingqiu.order.R;

public final class OrderActivityEnsureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this holds a binding object rather than a view. It is built from the
   * view found under R.id.bottomCl.
   */
  @NonNull
  public final ItemOrderEnsureBuyBottomPriceBinding bottomCl;

  @NonNull
  public final ImageView diverIv;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private OrderActivityEnsureBinding(@NonNull LinearLayout rootView,
      @NonNull ItemOrderEnsureBuyBottomPriceBinding bottomCl, @NonNull ImageView diverIv,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomCl = bottomCl;
    this.diverIv = diverIv;
    this.multiStateView = multiStateView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityEnsureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityEnsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_activity_ensure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityEnsureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.bottomCl;
      // Typed only as View here, because it is handed whole to the nested binding's bind as that
      // binding's root.
      View bottomCl = rootView.findViewById(id);
      if (bottomCl == null) {
        break missingId;
      }
      // Runs before diverIv and the rest are looked up. Any exception thrown inside the nested
      // bind leaves this method at once and skips the missingId reporting below.
      ItemOrderEnsureBuyBottomPriceBinding binding_bottomCl = ItemOrderEnsureBuyBottomPriceBinding.bind(bottomCl);

      id = R.id.diverIv;
      ImageView diverIv = rootView.findViewById(id);
      if (diverIv == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, the type that getRoot returns.
      return new OrderActivityEnsureBinding((LinearLayout) rootView, binding_bottomCl, diverIv,
          multiStateView, recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking titleBar passes the first four checks and ends here with
    // titleBar's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
