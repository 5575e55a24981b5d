/*
 * Binds the show_detail_smart_tab_layout_anchor_text layout, whose root element is itself the
 * single TextView customText. No child lookup is needed, so bind only null-checks and casts the
 * given view. Both getRoot and customText return the same object.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

public final class ShowDetailSmartTabLayoutAnchorTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView customText;

  private ShowDetailSmartTabLayoutAnchorTextBinding(@NonNull TextView rootView,
      @NonNull TextView customText) {
    this.rootView = rootView;
    this.customText = customText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailSmartTabLayoutAnchorTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailSmartTabLayoutAnchorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.show_detail_smart_tab_layout_anchor_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailSmartTabLayoutAnchorTextBinding bind(@NonNull View rootView) {
    // This explicit null check replaces the missing-id path the other bindings use, because there
    // are no child ids to search for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // customText and the root are the same view, so changing one changes the other. A non-TextView
    // root throws ClassCastException here.
    TextView customText = (TextView) rootView;

    return new ShowDetailSmartTabLayoutAnchorTextBinding((TextView) rootView, customText);
  }
}
