/*
 * Exposes one private LinearLayout field as the root view required by the ViewBinding interface.
 */
package com.welrazo.piaoxingqiu.ticket.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTicketDetailBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the field directly, and the narrowed LinearLayout type spares callers a cast.
    return rootView;
  }


}
