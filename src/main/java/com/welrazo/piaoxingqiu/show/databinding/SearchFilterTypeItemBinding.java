/*
 * Exposes a ConstraintLayout as the root of this binding through ViewBinding, and getRoot returns
 * whatever the root field holds.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchFilterTypeItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
