/*
 * Exposes a LinearLayout as the binding root through getRoot; it declares no inflate or bind
 * factory and no child view fields.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OrderDialogPriceDetailBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
