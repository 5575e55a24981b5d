/*
 * Gives ViewBinding callers the root ConstraintLayout kept in one private field.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** 设置提醒*/
public final class ShowActivitySetRemindBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the field unchanged, typed as ConstraintLayout so callers skip a cast.
    return rootView;
  }


}
