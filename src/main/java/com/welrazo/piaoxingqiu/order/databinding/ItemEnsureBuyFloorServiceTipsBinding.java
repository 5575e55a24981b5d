/*
 * Binds the item_ensure_buy_floor_service_tips layout to typed fields: two image views around a
 * ServiceTipsFlexView from the app widgets package. inflate builds the layout and calls bind. bind
 * finds the three ids in order and throws for the first one that is absent.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.widgets.ServiceTipsFlexView;
import com.welrazo.piaoxingqiu.order.R;

public final class ItemEnsureBuyFloorServiceTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final ServiceTipsFlexView serviceTipsFlex;

  @NonNull
  public final ImageView topLine;

  private ItemEnsureBuyFloorServiceTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomLine, @NonNull ServiceTipsFlexView serviceTipsFlex,
      @NonNull ImageView topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.serviceTipsFlex = serviceTipsFlex;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnsureBuyFloorServiceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnsureBuyFloorServiceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. The manual addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ensure_buy_floor_service_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnsureBuyFloorServiceTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // bottomLine is checked before serviceTipsFlex and topLine. With bottomLine present and
      // topLine missing, the message names topLine.
      id = R.id.bottomLine;
      ImageView bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.serviceTipsFlex;
      ServiceTipsFlexView serviceTipsFlex = rootView.findViewById(id);
      if (serviceTipsFlex == null) {
        break missingId;
      }

      id = R.id.topLine;
      ImageView topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemEnsureBuyFloorServiceTipsBinding((ConstraintLayout) rootView, bottomLine,
          serviceTipsFlex, topLine);
    }
    // id holds the first id not found, turned here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
