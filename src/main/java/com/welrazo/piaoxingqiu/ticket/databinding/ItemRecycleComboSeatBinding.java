/*
 * Binds the item_recycle_combo_seat layout to typed fields so callers reach barrierComboName,
 * rvSeat, tvComboName and tvComboTime without their own lookups. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks up each view by ID, throws naming the first one
 * absent, and otherwise hands all of them to the private constructor.
 */
package com.welrazo.piaoxingqiu.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.ticket.R;

@SuppressWarnings("unused")
public final class ItemRecycleComboSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierComboName;

  @NonNull
  public final RecyclerView rvSeat;

  @NonNull
  public final TextView tvComboName;

  @NonNull
  public final TextView tvComboTime;

  private ItemRecycleComboSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierComboName, @NonNull RecyclerView rvSeat,
      @NonNull TextView tvComboName, @NonNull TextView tvComboTime) {
    this.rootView = rootView;
    this.barrierComboName = barrierComboName;
    this.rvSeat = rvSeat;
    this.tvComboName = tvComboName;
    this.tvComboTime = tvComboTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleComboSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleComboSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so root is the layout's
    // own root and not the parent, while a given parent still supplies layout params. A true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_recycle_combo_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleComboSeatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. For example,
    // if rvSeat is absent the block exits with id equal to R.id.rvSeat, and the two later views
    // are never searched.
    missingId: {
      id = R.id.barrierComboName;
      Barrier barrierComboName = (Barrier) rootView.findViewById(id);
      if (barrierComboName == null) {
        break missingId;
      }

      id = R.id.rvSeat;
      RecyclerView rvSeat = (RecyclerView) rootView.findViewById(id);
      if (rvSeat == null) {
        break missingId;
      }

      id = R.id.tvComboName;
      TextView tvComboName = (TextView) rootView.findViewById(id);
      if (tvComboName == null) {
        break missingId;
      }

      id = R.id.tvComboTime;
      TextView tvComboTime = (TextView) rootView.findViewById(id);
      if (tvComboTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new ItemRecycleComboSeatBinding((ConstraintLayout) rootView, barrierComboName, rvSeat,
          tvComboName, tvComboTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
