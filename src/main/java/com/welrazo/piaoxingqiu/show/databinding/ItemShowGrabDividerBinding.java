/*
 * Wraps the show-grab divider layout, whose root is itself a Space with no child views to find.
 * Both inflate overloads inflate R.layout.item_show_grab_divider and pass the root to bind, which
 * only checks it for null and casts it.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

public final class ItemShowGrabDividerBinding implements ViewBinding {
  @NonNull
  private final Space root;

  private ItemShowGrabDividerBinding(@NonNull Space root) {
    this.root = root;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return root;
  }

  @NonNull
  public static ItemShowGrabDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowGrabDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand, so the returned view is the Space itself and
    // not the parent.
    View root = inflater.inflate(R.layout.item_show_grab_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowGrabDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a Space.
    Space view = (Space) rootView;

    return new ItemShowGrabDividerBinding(view);
  }
}
