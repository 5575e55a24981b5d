/*
 * Exposes a TextView as the binding's root, and getRoot returns whatever the root field holds.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemShowLaybelTextviewLayoutBinding implements ViewBinding {
  @NonNull
  private TextView root;

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }
}
