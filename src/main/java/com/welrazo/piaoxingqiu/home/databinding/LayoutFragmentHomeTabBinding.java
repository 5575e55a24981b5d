/*
 * Wraps the layout_fragment_home_tab layout, whose root view is a SmartTabLayout exposed as
 * smartTabLayout. inflate creates the view, attaches it only when asked, and passes it to bind,
 * which performs no lookups and stores the same instance as both root and field.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.android.smarttablayout.SmartTabLayout;
import com.welrazo.piaoxingqiu.home.R;

public final class LayoutFragmentHomeTabBinding implements ViewBinding {
  @NonNull
  private final SmartTabLayout rootView;

  @NonNull
  public final SmartTabLayout smartTabLayout;

  private LayoutFragmentHomeTabBinding(@NonNull SmartTabLayout rootView,
      @NonNull SmartTabLayout smartTabLayout) {
    this.rootView = rootView;
    this.smartTabLayout = smartTabLayout;
  }

  @Override
  @NonNull
  public SmartTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; when attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_fragment_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is a cast of the root itself, so getRoot and smartTabLayout are identical; a root
    // of another type fails with ClassCastException.
    SmartTabLayout smartTabLayout = (SmartTabLayout) rootView;

    return new LayoutFragmentHomeTabBinding((SmartTabLayout) rootView, smartTabLayout);
  }
}
