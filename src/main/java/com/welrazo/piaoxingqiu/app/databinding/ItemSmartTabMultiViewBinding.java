/*
 * Wraps the item_smart_tab_multi_view layout, whose FrameLayout root holds a TextView and two
 * ImageViews, and gives typed access to those three children. Both inflate overloads build the
 * view tree and hand it to bind. bind checks each child in turn and throws if one is absent, so a
 * binding it returns never holds a null field.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;

public final class ItemSmartTabMultiViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customText;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  private ItemSmartTabMultiViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView customText, @NonNull ImageView ivBg, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.customText = customText;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartTabMultiViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartTabMultiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent.
    // Attaching happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_smart_tab_multi_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartTabMultiViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup uses the layout id custom_text, while the field carries the camel-case form
      // customText.
      id = R.id.custom_text;
      TextView customText = rootView.findViewById(id);
      if (customText == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ItemSmartTabMultiViewBinding((FrameLayout) rootView, customText, ivBg, ivIcon);
    }
    // With only ivIcon absent, id still holds R.id.ivIcon from its assignment, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
