/*
 * Holds typed references to the alivc_check_list_item layout, whose LinearLayout root also serves
 * as bottomDialogListItem. inflate passes the root to bind, which looks up the type and value text
 * views by id and builds the binding, or throws a NullPointerException naming whichever of the two
 * is missing first.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class AlivcCheckListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomDialogListItem;

  @NonNull
  public final TextView bottomDialogListItemType;

  @NonNull
  public final TextView bottomDialogListItemValue;

  private AlivcCheckListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDialogListItem, @NonNull TextView bottomDialogListItemType,
      @NonNull TextView bottomDialogListItemValue) {
    this.rootView = rootView;
    this.bottomDialogListItem = bottomDialogListItem;
    this.bottomDialogListItemType = bottomDialogListItemType;
    this.bottomDialogListItemValue = bottomDialogListItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcCheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcCheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutIds.alivc_check_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcCheckListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottomDialogListItem is the root cast to LinearLayout, not a looked-up child, so it cannot
      // be missing and is the same object as rootView; a root of another class throws
      // ClassCastException here.
      LinearLayout bottomDialogListItem = (LinearLayout) rootView;

      id = IdRes.bottom_dialog_list_item_type;
      TextView bottomDialogListItemType = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogListItemType == null) {
        break missingId;
      }

      id = IdRes.bottom_dialog_list_item_value;
      TextView bottomDialogListItemValue = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogListItemValue == null) {
        break missingId;
      }

      return new AlivcCheckListItemBinding((LinearLayout) rootView, bottomDialogListItem,
          bottomDialogListItemType, bottomDialogListItemValue);
    }
    // Reached by a break only, with id set to the type or value id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
