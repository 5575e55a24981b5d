/*
 * Supplies the root LinearLayout, held in one private field, to code using the ViewBinding
 * interface.
 */
package com.welrazo.piaoxingqiu.user.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UserDialogSexChooseBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same field on each call, typed as LinearLayout rather than View.
    return rootView;
  }


}
