/*
 * Binds R.layout.item_order_detail_operation, whose whole content is one TextView, so the binding
 * holds just that root and bind does no ID lookups.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;

public final class ItemOrderDetailOperationBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private ItemOrderDetailOperationBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemOrderDetailOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the TextView itself comes back; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_order_detail_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailOperationBinding bind(@NonNull View rootView) {
    // The only failure checks in bind are this null test and the cast below, which throws
    // ClassCastException if the top view is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOrderDetailOperationBinding((TextView) rootView);
  }
}
