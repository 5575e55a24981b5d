/*
 * Binds the horizontalline layout, whose root is a bare View with no children to look up, so the
 * binding just holds that root and returns it from getRoot.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;

public final class HorizontallineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HorizontallineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontallineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontallineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the line view itself, which bind then
    // wraps.
    View root = inflater.inflate(R.layout.horizontalline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontallineBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only validation bind does, and it fails by
    // parameter name instead of a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorizontallineBinding(rootView);
  }
}
