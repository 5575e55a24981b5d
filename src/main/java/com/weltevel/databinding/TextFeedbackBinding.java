/*
 * Holds the inflated text_feedback layout, whose root is itself a TextView, and exposes it through
 * getRoot(). Both inflate overloads end in bind, which only checks for null and casts, so there
 * are no child views to look up and no missing-ID error.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class TextFeedbackBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextFeedbackBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root, not the parent;
    // attaching is done separately, and a null parent with attachToParent true throws here.
    View root = inflater.inflate(LayoutIds.text_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFeedbackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TextFeedbackBinding((TextView) rootView);
  }
}
