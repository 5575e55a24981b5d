/*
 * Binds R.layout.show_buy_calendar_month_item, whose root is itself a TextView with no child views
 * to look up, so bind only checks for null and casts.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

public final class ShowBuyCalendarMonthItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ShowBuyCalendarMonthItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowBuyCalendarMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowBuyCalendarMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below runs only when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.show_buy_calendar_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowBuyCalendarMonthItemBinding bind(@NonNull View rootView) {
    // An explicit null check, since there are no findViewById calls here that would otherwise fail
    // on a null root; it throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the inflated root to be a TextView; getRoot then returns that same view, the
    // only one this binding holds.
    return new ShowBuyCalendarMonthItemBinding((TextView) rootView);
  }
}
