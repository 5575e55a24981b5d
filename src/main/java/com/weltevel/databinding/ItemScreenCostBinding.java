/*
 * Binds a list item layout whose LinearLayout root also serves as the item container and holds one
 * required device name TextView. inflate creates the layout and passes it to bind, and bind
 * resolves the text view by ID or throws. llDlnaItem is taken from the root itself, so it and
 * getRoot return the same object.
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

public final class ItemScreenCostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDlnaItem;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Private so that only bind constructs instances; rootView and llDlnaItem are given the same
   * view.
   */
  private ItemScreenCostBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDlnaItem,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.llDlnaItem = llDlnaItem;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the item root that bind expects, which
    // matters for a list item when parent supplies the layout parameters.
    View root = inflater.inflate(LayoutIds.item_screen_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenCostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout llDlnaItem = (LinearLayout) rootView;

    // llDlnaItem above is the root cast to LinearLayout, not a lookup, so a root of another type
    // throws ClassCastException before any ID is checked.
    int id;
    missingId: {
      // This is the only required child; the block exists so that a missing one falls through to
      // the named exception below.
      id = IdRes.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, and it is the same object as
      // llDlnaItem.
      return new ItemScreenCostBinding((LinearLayout) rootView, llDlnaItem, tvDeviceName);
    }
    // id holds the text view's ID here, because it is the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
