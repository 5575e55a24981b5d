/*
 * Binds the item_ensure_buy_floor_seat layout to typed fields: a ConstraintLayout holding a
 * RecyclerView, two guidelines and a tip text view. inflate creates the layout and passes its root
 * to bind. bind resolves the four ids in order and builds the binding only when all of them are
 * found.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;

public final class ItemEnsureBuyFloorSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView buySeatRv;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final TextView tvEnsureBuyTip;

  private ItemEnsureBuyFloorSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView buySeatRv, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull TextView tvEnsureBuyTip) {
    this.rootView = rootView;
    this.buySeatRv = buySeatRv;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.tvEnsureBuyTip = tvEnsureBuyTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnsureBuyFloorSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnsureBuyFloorSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. Attaching happens below and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_ensure_buy_floor_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnsureBuyFloorSeatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // buySeatRv is checked first, so if it and tvEnsureBuyTip are both missing, only buySeatRv
      // is reported.
      id = R.id.buySeatRv;
      RecyclerView buySeatRv = rootView.findViewById(id);
      if (buySeatRv == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = rootView.findViewById(id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = rootView.findViewById(id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.tvEnsureBuyTip;
      TextView tvEnsureBuyTip = rootView.findViewById(id);
      if (tvEnsureBuyTip == null) {
        break missingId;
      }

      // Reached only when all four views exist. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemEnsureBuyFloorSeatBinding((ConstraintLayout) rootView, buySeatRv, glLeft,
          glRight, tvEnsureBuyTip);
    }
    // Converts the id left by the failed check into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
