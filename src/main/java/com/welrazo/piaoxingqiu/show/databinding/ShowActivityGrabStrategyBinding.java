/*
 * Gives ViewBinding callers the root LinearLayout kept in one private field.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShowActivityGrabStrategyBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the stored field as is, typed as LinearLayout so callers need no cast.
    return rootView;
  }


}
