/*
 * Binds the layout_calendar_day_view layout: a ConstraintLayout root containing two FontTextViews
 * and one plain TextView, each exposed as a final field. Both inflate overloads end in bind, which
 * resolves the three children in order. It either builds the binding or throws an exception naming
 * the first id it could not find.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;
import com.welrazo.piaoxingqiu.app.common.font.FontTextView;

public final class LayoutCalendarDayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView tvDay;

  @NonNull
  public final TextView tvDayDesc;

  @NonNull
  public final FontTextView tvSingleDay;

  /**
   * Only bind calls this, and it has already checked that none of the arguments is null.
   */
  private LayoutCalendarDayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView tvDay, @NonNull TextView tvDayDesc, @NonNull FontTextView tvSingleDay) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvDayDesc = tvDayDesc;
    this.tvSingleDay = tvSingleDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which is the view bind needs to search
    // and cast.
    View root = inflater.inflate(R.layout.layout_calendar_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarDayViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // tvDay and tvSingleDay are declared as FontTextView, and findViewById takes its result type
      // from the assignment. A view with this id but of another class therefore fails with
      // ClassCastException here, not with the missing-view error.
      id = R.id.tv_day;
      FontTextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_desc;
      TextView tvDayDesc = rootView.findViewById(id);
      if (tvDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_single_day;
      FontTextView tvSingleDay = rootView.findViewById(id);
      if (tvSingleDay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw.
      return new LayoutCalendarDayViewBinding((ConstraintLayout) rootView, tvDay, tvDayDesc,
          tvSingleDay);
    }
    // If tv_single_day alone is missing, id still holds R.id.tv_single_day, so the exception names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
