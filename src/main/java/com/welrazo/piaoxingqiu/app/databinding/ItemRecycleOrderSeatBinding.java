/*
 * Inflates the item_recycle_order_seat layout, or wraps a copy of it that is already inflated, and
 * keeps typed references to its views. These are the root ConstraintLayout, one Barrier, two
 * Groups and eight TextViews. Both inflate overloads end in bind, which looks up each child by id
 * exactly once and only then builds the instance. Every public field is therefore non-null and
 * final for the binding's whole life. A caller keeps the binding and reads its fields instead of
 * repeating findViewById, and getRoot returns the view to place on screen.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;

/**
 * The constructor is private, so instances come only from bind. Each instance therefore reflects a
 * completed lookup of all eleven child views.
 */
public final class ItemRecycleOrderSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier and the two Groups are ConstraintLayout helpers. A Group applies a visibility
   * change to all the views it references, and a Barrier positions against the outer edge of its
   * referenced views. Which views those are is set in the layout, not in this class.
   */
  @NonNull
  public final Barrier barrierPickSeat;

  @NonNull
  public final Group groupPickSeat;

  @NonNull
  public final Group groupSeat;

  @NonNull
  public final TextView tvPresented;

  @NonNull
  public final TextView tvPresentedDesc;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvSeatDesc;

  @NonNull
  public final TextView tvSeatUnitPrice;

  @NonNull
  public final TextView tvSeatZone;

  @NonNull
  public final TextView tvSessionTime;

  @NonNull
  public final TextView tvUnitPrice;

  private ItemRecycleOrderSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPickSeat, @NonNull Group groupPickSeat, @NonNull Group groupSeat,
      @NonNull TextView tvPresented, @NonNull TextView tvPresentedDesc, @NonNull TextView tvSeat,
      @NonNull TextView tvSeatDesc, @NonNull TextView tvSeatUnitPrice, @NonNull TextView tvSeatZone,
      @NonNull TextView tvSessionTime, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.barrierPickSeat = barrierPickSeat;
    this.groupPickSeat = groupPickSeat;
    this.groupSeat = groupSeat;
    this.tvPresented = tvPresented;
    this.tvPresentedDesc = tvPresentedDesc;
    this.tvSeat = tvSeat;
    this.tvSeatDesc = tvSeatDesc;
    this.tvSeatUnitPrice = tvSeatUnitPrice;
    this.tvSeatZone = tvSeatZone;
    this.tvSessionTime = tvSessionTime;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleOrderSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleOrderSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent rather
    // than the new root. bind would then search and cast the wrong view. A non-null parent still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.item_recycle_order_seat, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own root. Passing true
    // with a null parent throws from parent.addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleOrderSeatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block is the single exit for every failed lookup. A break skips the constructor
    // and falls through to the throw below, with id still holding the view that was not found.
    missingId: {
      id = R.id.barrierPickSeat;
      Barrier barrierPickSeat = rootView.findViewById(id);
      if (barrierPickSeat == null) {
        break missingId;
      }

      id = R.id.groupPickSeat;
      Group groupPickSeat = rootView.findViewById(id);
      if (groupPickSeat == null) {
        break missingId;
      }

      id = R.id.groupSeat;
      Group groupSeat = rootView.findViewById(id);
      if (groupSeat == null) {
        break missingId;
      }

      id = R.id.tvPresented;
      TextView tvPresented = rootView.findViewById(id);
      if (tvPresented == null) {
        break missingId;
      }

      id = R.id.tvPresentedDesc;
      TextView tvPresentedDesc = rootView.findViewById(id);
      if (tvPresentedDesc == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      TextView tvSeat = rootView.findViewById(id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tvSeatDesc;
      TextView tvSeatDesc = rootView.findViewById(id);
      if (tvSeatDesc == null) {
        break missingId;
      }

      id = R.id.tvSeatUnitPrice;
      TextView tvSeatUnitPrice = rootView.findViewById(id);
      if (tvSeatUnitPrice == null) {
        break missingId;
      }

      id = R.id.tvSeatZone;
      TextView tvSeatZone = rootView.findViewById(id);
      if (tvSeatZone == null) {
        break missingId;
      }

      id = R.id.tvSessionTime;
      TextView tvSessionTime = rootView.findViewById(id);
      if (tvSessionTime == null) {
        break missingId;
      }

      id = R.id.tvUnitPrice;
      TextView tvUnitPrice = rootView.findViewById(id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeeded. The cast throws ClassCastException
      // if the view passed in is not a ConstraintLayout, for example when bind is handed a child
      // rather than the layout's root.
      return new ItemRecycleOrderSeatBinding((ConstraintLayout) rootView, barrierPickSeat,
          groupPickSeat, groupSeat, tvPresented, tvPresentedDesc, tvSeat, tvSeatDesc,
          tvSeatUnitPrice, tvSeatZone, tvSessionTime, tvUnitPrice);
    }
    // getResourceName turns the numeric id into its full name. If tvSeatDesc were absent, the
    // lookups stop right after tvSeat and the message reads "Missing required view with ID: "
    // followed by a name of the form package:id/tvSeatDesc. Lookups run in field order, so when
    // several views are missing only the first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
