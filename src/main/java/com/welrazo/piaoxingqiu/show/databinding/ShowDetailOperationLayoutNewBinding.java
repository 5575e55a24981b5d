/*
 * Exposes one private ConstraintLayout field as the root view required by the ViewBinding
 * interface.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ShowDetailOperationLayoutNewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The narrowed return type lets callers use ConstraintLayout methods without casting.
    return rootView;
  }


}
