/*
 * Wraps the show_recycle_category_tag_empty_item layout, whose root is itself a TextView, so tagTv
 * and rootView are the same object. bind only null-checks and casts the root and performs no id
 * lookups.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;

public final class ShowRecycleCategoryTagEmptyItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tagTv;

  private ShowRecycleCategoryTagEmptyItemBinding(@NonNull TextView rootView,
      @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowRecycleCategoryTagEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowRecycleCategoryTagEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_recycle_category_tag_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowRecycleCategoryTagEmptyItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView", before the cast would be
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is done; the root is the tag view, so a root that is not a TextView throws
    // ClassCastException here.
    TextView tagTv = (TextView) rootView;

    // The same view is passed twice, so changes made through tagTv also change getRoot().
    return new ShowRecycleCategoryTagEmptyItemBinding((TextView) rootView, tagTv);
  }
}
