/*
 * Wraps the show-grab empty-state layout, whose root is a single Space, so binding needs no ID
 * lookups. Both inflate overloads inflate R.layout.item_show_grab_empty and hand the root to bind,
 * which checks it for null and casts it.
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

public final class ItemShowGrabEmptyBinding implements ViewBinding {
  @NonNull
  private final Space root;

  private ItemShowGrabEmptyBinding(@NonNull Space root) {
    this.root = root;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return root;
  }

  @NonNull
  public static ItemShowGrabEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowGrabEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the Space, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.item_show_grab_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowGrabEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a Space fails this cast with ClassCastException.
    Space view = (Space) rootView;

    return new ItemShowGrabEmptyBinding(view);
  }
}
