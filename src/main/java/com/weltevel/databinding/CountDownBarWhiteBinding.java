/*
 * Binds a countdown bar layout with a ConstraintLayout root and exposes its four ImageViews and
 * seven TextViews as final public fields, so callers reach them without repeated lookups. Either
 * inflate overload inflates the layout and passes the root to bind, and callers may also call bind
 * on a view they inflated themselves. bind checks the eleven children in a fixed order and stops
 * at the first missing one, throwing with that view's resource name. As a result, every field of a
 * constructed instance refers to a real child of the root.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

/**
 * Holds no state beyond the root and the child references taken at bind time, so reusing the same
 * root view for a second bind yields a second binding over the same view objects.
 */
public final class CountDownBarWhiteBinding implements ViewBinding {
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
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayName;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourDiv;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMinuteDiv;

  @NonNull
  public final TextView tvSecond;

  /**
   * Only bind calls this private constructor, and only after all eleven lookups have succeeded,
   * which is what backs the non-null annotations on the fields.
   */
  private CountDownBarWhiteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDay,
      @NonNull ImageView ivHour, @NonNull ImageView ivMinute, @NonNull ImageView ivSecond,
      @NonNull TextView tvDay, @NonNull TextView tvDayName, @NonNull TextView tvHour,
      @NonNull TextView tvHourDiv, @NonNull TextView tvMinute, @NonNull TextView tvMinuteDiv,
      @NonNull TextView tvSecond) {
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

  @NonNull
  public static CountDownBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountDownBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned root is the inflated layout itself
    // rather than parent, even when the caller asks for attachment.
    View root = inflater.inflate(LayoutIds.count_down_bar_white, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountDownBarWhiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block early is the single failure path; falling through to the return
    // inside it is the only way to produce a binding.
    missingId: {
      // The order of lookups decides which ID is reported. For example, if both ivHour and
      // tvSecond are absent, the break happens at ivHour, and the message names only that ID.
      id = IdRes.ivDay;
      ImageView ivDay = ViewBindings.findChildViewById(rootView, id);
      if (ivDay == null) {
        break missingId;
      }

      id = IdRes.ivHour;
      ImageView ivHour = ViewBindings.findChildViewById(rootView, id);
      if (ivHour == null) {
        break missingId;
      }

      id = IdRes.ivMinute;
      ImageView ivMinute = ViewBindings.findChildViewById(rootView, id);
      if (ivMinute == null) {
        break missingId;
      }

      id = IdRes.ivSecond;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      // The four image lookups come first, so a layout missing every text view fails on tvDay and
      // never checks the later text IDs.
      id = IdRes.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = IdRes.tvDayName;
      TextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      id = IdRes.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = IdRes.tvHourDiv;
      TextView tvHourDiv = ViewBindings.findChildViewById(rootView, id);
      if (tvHourDiv == null) {
        break missingId;
      }

      id = IdRes.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = IdRes.tvMinuteDiv;
      TextView tvMinuteDiv = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteDiv == null) {
        break missingId;
      }

      id = IdRes.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; another root type throws ClassCastException
      // after all child lookups have already passed.
      return new CountDownBarWhiteBinding((ConstraintLayout) rootView, ivDay, ivHour, ivMinute,
          ivSecond, tvDay, tvDayName, tvHour, tvHourDiv, tvMinute, tvMinuteDiv, tvSecond);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
