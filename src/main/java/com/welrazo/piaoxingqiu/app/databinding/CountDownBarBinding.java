/*
 * Gives typed, non-null access to the eleven views of the count_down_bar layout: four ImageView
 * fields and seven text fields. Both inflate overloads end in bind, which can also be called alone
 * on a view inflated elsewhere. bind resolves each id under the root in a fixed order and throws a
 * NullPointerException naming the first absent one, so an instance exists only when all eleven
 * were found.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;
import com.welrazo.piaoxingqiu.app.common.font.FontTextView;

public final class CountDownBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is either this view or one of its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDay;

  @NonNull
  public final ImageView ivHour;

  @NonNull
  public final ImageView ivMinute;

  @NonNull
  public final ImageView ivSecond;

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
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private CountDownBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDay,
      @NonNull ImageView ivHour, @NonNull ImageView ivMinute, @NonNull ImageView ivSecond,
      @NonNull FontTextView tvDay, @NonNull TextView tvDayName, @NonNull FontTextView tvHour,
      @NonNull TextView tvHourDiv, @NonNull FontTextView tvMinute, @NonNull TextView tvMinuteDiv,
      @NonNull FontTextView tvSecond) {
    this.rootView = rootView;
    this.ivDay = ivDay;
    this.ivHour = ivHour;
    this.ivMinute = ivMinute;
    this.ivSecond = ivSecond;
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

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static CountDownBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountDownBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that parent can still supply layout parameters, while the flag
    // below alone decides whether the view is added.
    View root = inflater.inflate(R.layout.count_down_bar, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under the right id but of another class fails with ClassCastException at its
   * assignment, not with the missing-id message.
   */
  @NonNull
  public static CountDownBarBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivDay;
      ImageView ivDay = rootView.findViewById(id);
      if (ivDay == null) {
        break missingId;
      }

      id = R.id.ivHour;
      ImageView ivHour = rootView.findViewById(id);
      if (ivHour == null) {
        break missingId;
      }

      id = R.id.ivMinute;
      ImageView ivMinute = rootView.findViewById(id);
      if (ivMinute == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      ImageView ivSecond = rootView.findViewById(id);
      if (ivSecond == null) {
        break missingId;
      }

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

      // The cast runs only after all eleven lookups pass; a root other than a ConstraintLayout
      // throws ClassCastException here.
      return new CountDownBarBinding((ConstraintLayout) rootView, ivDay, ivHour, ivMinute, ivSecond,
          tvDay, tvDayName, tvHour, tvHourDiv, tvMinute, tvMinuteDiv, tvSecond);
    }
    // Example: if ivDay through tvHourDiv resolve but tvMinute does not, id still holds
    // R.id.tvMinute at the break. The message then ends with that view's full resource name, and
    // tvMinuteDiv and tvSecond are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
