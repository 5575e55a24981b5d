/*
 * Binds R.layout.item_order_ensure_buy_bg, which is kept as a bare View with no named children, so
 * bind only wraps the top view it is given.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;

public final class ItemOrderEnsureBuyBgBinding implements ViewBinding {
  @NonNull
  private final View root;

  private ItemOrderEnsureBuyBgBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemOrderEnsureBuyBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderEnsureBuyBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new view rather than the parent.
    View root = inflater.inflate(R.layout.item_order_ensure_buy_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderEnsureBuyBgBinding bind(@NonNull View rootView) {
    // There is no cast, so any non-null View is accepted; a null argument gives a
    // NullPointerException with the message 'rootView'.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOrderEnsureBuyBgBinding(rootView);
  }
}
