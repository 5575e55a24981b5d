/*
 * Binds the item_ensure_buy_floor_audience layout, whose FrameLayout root holds two included
 * layouts, each wrapped in its own binding class. inflate builds the layout and calls bind. bind
 * finds the root of each included layout by id and delegates to that layout's bind, so the whole
 * tree is resolved in one pass.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;

public final class ItemEnsureBuyFloorAudienceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutEnsureAudienceAddBinding layoutAudienceAdd;

  @NonNull
  public final LayoutEnsureAudienceListBinding layoutAudienceList;

  private ItemEnsureBuyFloorAudienceBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEnsureAudienceAddBinding layoutAudienceAdd,
      @NonNull LayoutEnsureAudienceListBinding layoutAudienceList) {
    this.rootView = rootView;
    this.layoutAudienceAdd = layoutAudienceAdd;
    this.layoutAudienceList = layoutAudienceList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnsureBuyFloorAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnsureBuyFloorAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root. Attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ensure_buy_floor_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnsureBuyFloorAudienceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutAudienceAdd;
      View layoutAudienceAdd = rootView.findViewById(id);
      if (layoutAudienceAdd == null) {
        break missingId;
      }
      // Bound right after it is found, so a view missing inside the included add layout throws
      // from that bind before layoutAudienceList is looked up.
      LayoutEnsureAudienceAddBinding binding_layoutAudienceAdd = LayoutEnsureAudienceAddBinding.bind(layoutAudienceAdd);

      id = R.id.layoutAudienceList;
      View layoutAudienceList = rootView.findViewById(id);
      if (layoutAudienceList == null) {
        break missingId;
      }
      // Same pattern for the list layout: a miss inside it throws from the nested bind, not from
      // the lookup above.
      LayoutEnsureAudienceListBinding binding_layoutAudienceList = LayoutEnsureAudienceListBinding.bind(layoutAudienceList);

      // The cast requires the root to be a FrameLayout.
      return new ItemEnsureBuyFloorAudienceBinding((FrameLayout) rootView,
          binding_layoutAudienceAdd, binding_layoutAudienceList);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
