/*
 * Exposes a TextView as the binding root through getRoot; it has no inflate or bind factory and no
 * child view fields.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeLayoutTopSmartTabBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
