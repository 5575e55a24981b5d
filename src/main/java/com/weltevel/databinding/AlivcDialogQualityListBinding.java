/*
 * Wraps the layout alivc_dialog_quality_list, whose root is itself a ListView. There are no child
 * ids to look up, so bind only checks for null and casts.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

public final class AlivcDialogQualityListBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  private AlivcDialogQualityListBinding(@NonNull ListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcDialogQualityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcDialogQualityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.alivc_dialog_quality_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcDialogQualityListBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView before the cast, and casting null does not throw. Without
    // this check a null would be stored, breaking getRoot's non-null return.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AlivcDialogQualityListBinding((ListView) rootView);
  }
}
