/*
 * Gives typed, non-null access to the seven text views of the count_down_bar_show layout: four
 * FontTextView fields and three TextView fields. Both inflate overloads end in bind, which also
 * works on a root inflated elsewhere. bind checks each id in field order from tvDay to tvSecond
 * and throws a NullPointerException naming the first missing one, so no instance is built from a
 * partial layout.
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

public final class CountDownBarShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView tvDay;

  @NonNull
  public final TextView tvDayName;

  @NonNull
  public final FontTextView tvHour;

  @NonNull
  public final TextView tvHourDiv;

  @NonNull
  public final FontTextView tvMinute;

  @NonNull
  public final TextView tvMinuteDiv;

  @NonNull
  public final FontTextView tvSecond;

  /**
   * Private; bind is the only caller and passes only views it has already found to be non-null.
   */
  private CountDownBarShowBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView tvDay,
      @NonNull TextView tvDayName, @NonNull FontTextView tvHour, @NonNull TextView tvHourDiv,
      @NonNull FontTextView tvMinute, @NonNull TextView tvMinuteDiv,
      @NonNull FontTextView tvSecond) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvDayName = tvDayName;
    this.tvHour = tvHour;
    this.tvHourDiv = tvHourDiv;
    this.tvMinute = tvMinute;
    this.tvMinuteDiv = tvMinuteDiv;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDownBarShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountDownBarShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the root's layout parameters;
    // adding the view is left to attachToParent.
    View root = inflater.inflate(R.layout.count_down_bar_show, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountDownBarShowBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tvDay;
      FontTextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDayName;
      TextView tvDayName = rootView.findViewById(id);
      if (tvDayName == null) {
        break missingId;
      }

      id = R.id.tvHour;
      FontTextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvHourDiv;
      TextView tvHourDiv = rootView.findViewById(id);
      if (tvHourDiv == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      FontTextView tvMinute = rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvMinuteDiv;
      TextView tvMinuteDiv = rootView.findViewById(id);
      if (tvMinuteDiv == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      FontTextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once every lookup has passed, so a root of another
      // class throws ClassCastException here instead.
      return new CountDownBarShowBinding((ConstraintLayout) rootView, tvDay, tvDayName, tvHour,
          tvHourDiv, tvMinute, tvMinuteDiv, tvSecond);
    }
    // Example: if tvDay and tvDayName resolve but tvHour does not, id is still R.id.tvHour. The
    // message carries its resource name, and the four views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
