/*
 * Holds the inflated view_item_quality layout, whose root is a single RadioButton, and exposes it
 * through getRoot(). Both inflate overloads pass the inflated root to bind, which checks for null
 * and casts, so no child lookups can fail.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class ViewItemQualityBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ViewItemQualityBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RadioButton itself rather than the parent;
    // attaching happens separately below.
    View root = inflater.inflate(LayoutIds.view_item_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemQualityBinding bind(@NonNull View rootView) {
    // With no child views to find, a null root is the only failure bind reports, apart from a
    // wrong root type failing the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewItemQualityBinding((RadioButton) rootView);
  }
}
