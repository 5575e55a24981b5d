/*
 * Implements ViewBinding by returning its private LinearLayout root field from getRoot; it
 * declares no other members.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShowDetailDialogTipInfoBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
