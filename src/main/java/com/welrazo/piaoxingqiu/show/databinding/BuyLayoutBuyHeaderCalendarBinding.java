/*
 * Binds the buy_layout_buy_header_calendar layout, whose FrameLayout root holds a single required
 * month calendar pager. inflate creates the view tree and passes it to bind, which looks up that
 * one child and throws if it is absent.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;
import com.welrazo.piaoxingqiu.show.widget.calendar.MTLCommonMonthCalendarViewPager;

public final class BuyLayoutBuyHeaderCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTLCommonMonthCalendarViewPager showCalendarMonth;

  private BuyLayoutBuyHeaderCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull MTLCommonMonthCalendarViewPager showCalendarMonth) {
    this.rootView = rootView;
    this.showCalendarMonth = showCalendarMonth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyLayoutBuyHeaderCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyLayoutBuyHeaderCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view itself only when asked. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.buy_layout_buy_header_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyLayoutBuyHeaderCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one lookup, the only id this block can report is show_calendar_month.
    missingId: {
      id = R.id.show_calendar_month;
      MTLCommonMonthCalendarViewPager showCalendarMonth = rootView.findViewById(id);
      if (showCalendarMonth == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new BuyLayoutBuyHeaderCalendarBinding((FrameLayout) rootView, showCalendarMonth);
    }
    // The resulting NullPointerException message ends with the resource name of the id, not its
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
