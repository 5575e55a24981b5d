/*
 * Binds the item_ensure_buy_seat layout's three child views to final fields. Inflation goes
 * through bind, which finds each id under the root in order. bind builds the binding only when all
 * three are present, and otherwise throws with the first missing id's resource name.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.widgets.AdjustFlexViewGroup;
import com.welrazo.piaoxingqiu.order.R;
import com.welrazo.piaoxingqiu.order.R;

public final class ItemEnsureBuySeatBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdjustFlexViewGroup flexSeat;

  @NonNull
  public final TextView tvEnsureName;

  @NonNull
  public final TextView tvSessionTime;

  private ItemEnsureBuySeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdjustFlexViewGroup flexSeat, @NonNull TextView tvEnsureName,
      @NonNull TextView tvSessionTime) {
    this.rootView = rootView;
    this.flexSeat = flexSeat;
    this.tvEnsureName = tvEnsureName;
    this.tvSessionTime = tvSessionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnsureBuySeatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnsureBuySeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false. The explicit addView below is the
    // only place the view is attached.
    View root = inflater.inflate(R.layout.item_ensure_buy_seat, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnsureBuySeatBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is overwritten before every lookup, so after a break it holds the failing view's id. If
    // only tvSessionTime is absent, the first two checks pass and id ends as R.id.tvSessionTime.
    missingId: {
      id = R.id.flexSeat;
      AdjustFlexViewGroup flexSeat = rootView.findViewById(id);
      if (flexSeat == null) {
        break missingId;
      }

      id = R.id.tvEnsureName;
      TextView tvEnsureName = rootView.findViewById(id);
      if (tvEnsureName == null) {
        break missingId;
      }

      id = R.id.tvSessionTime;
      TextView tvSessionTime = rootView.findViewById(id);
      if (tvSessionTime == null) {
        break missingId;
      }

      return new ItemEnsureBuySeatBinding((ConstraintLayout) rootView, flexSeat, tvEnsureName,
          tvSessionTime);
    }
    // Resolves the id to its package:type/entry name so the exception names the layout child
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
