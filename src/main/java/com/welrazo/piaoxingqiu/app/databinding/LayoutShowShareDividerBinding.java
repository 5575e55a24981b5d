/*
 * Wraps the layout_show_share_divider content after it is inflated straight into a caller-supplied
 * parent; the binding holds only that parent as its root and has no typed children.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;

public final class LayoutShowShareDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutShowShareDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowShareDividerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent, so the layout's views join parent and the
    // binding below wraps parent, not the inflated view.
    inflater.inflate(R.layout.layout_show_share_divider, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutShowShareDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutShowShareDividerBinding(rootView);
  }
}
