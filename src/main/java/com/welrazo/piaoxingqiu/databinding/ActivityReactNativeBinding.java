/*
 * Wraps the view tree inflated from R.layout.activity_react_native and holds its top view plus the
 * RelativeLayout found under R.id.root_view. Both inflate methods build the tree and pass its top
 * view to bind, which looks up that ID and throws if it is absent.
 */
package com.welrazo.piaoxingqiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.R;

public final class ActivityReactNativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * findViewById also matches the view it is called on, so this is the same object as root when
   * the top view itself carries R.id.root_view.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ActivityReactNativeBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityReactNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReactNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_react_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReactNativeBinding bind(@NonNull View rootView) {
    // A lookup that comes back null breaks out and reports the missing view's name.
    String missing;
    missingId: {
      missing = "rootView";
      RelativeLayout rootView_;
      rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a RelativeLayout, even when the
      // ID lookup succeeded.
      return new ActivityReactNativeBinding((RelativeLayout) rootView, rootView_);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
