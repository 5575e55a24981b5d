/*
 * Binds R.layout.item_order_ensure_buy, a LinearLayout holding a close button, a title text and a
 * price-detail RecyclerView. Both inflate methods end in bind, which looks these three up by their
 * snake_case IDs and returns a binding only if each is found. The LinearLayout root is what
 * getRoot returns.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;
import com.welrazo.piaoxingqiu.order.R;

public final class ItemOrderEnsureBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Found under R.id.price_detail_rv anywhere below the root, since findViewById searches the full
   * subtree.
   */
  @NonNull
  public final RecyclerView priceDetailRv;

  private ItemOrderEnsureBuyBinding(@NonNull LinearLayout root, @NonNull ImageView closeBtn,
      @NonNull TextView dialogTitle, @NonNull RecyclerView priceDetailRv) {
    this.root = root;
    this.closeBtn = closeBtn;
    this.dialogTitle = dialogTitle;
    this.priceDetailRv = priceDetailRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOrderEnsureBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderEnsureBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach left false the inflater returns this LinearLayout, not the parent. addView
    // attaches it when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_ensure_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderEnsureBuyBinding bind(@NonNull View rootView) {
    // A lookup that comes back null breaks out and reports the missing view's name.
    String missing;
    // Reported names are field names, not resource names. For example, a null from R.id.close_btn
    // is reported as "closeBtn".
    missingId: {
      missing = "closeBtn";
      ImageView closeBtn = rootView.findViewById(R.id.close_btn);
      if (closeBtn == null) {
        break missingId;
      }

      missing = "dialogTitle";
      TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only after close_btn and dialog_title were found; a miss here reports
      // 'priceDetailRv'.
      missing = "priceDetailRv";
      RecyclerView priceDetailRv = rootView.findViewById(R.id.price_detail_rv);
      if (priceDetailRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the top view is not a LinearLayout.
      return new ItemOrderEnsureBuyBinding((LinearLayout) rootView, closeBtn, dialogTitle,
          priceDetailRv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
