/*
 * Implements ViewBinding by returning its private TextView root field from getRoot; it declares no
 * other members.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRecycleOrderSeatFooterBinding implements ViewBinding {
  @NonNull
  private TextView root;

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }
}
