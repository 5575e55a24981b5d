/*
 * Binds the item_recycle_digital_code_seat layout to fifteen typed fields: two Barriers, two
 * Groups and eleven TextViews. The inflate overloads inflate the layout and pass the root to bind.
 * bind resolves every ID in a set order, throws on the first one absent, and otherwise hands all
 * the views to the private constructor. As a result, a binding object exists only when the layout
 * contains every expected view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.ticket.R;

@SuppressWarnings("unused")
public final class ItemRecycleDigitalCodeSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierPickSeat;

  @NonNull
  public final Barrier barrierRandomSeat;

  /**
   * A ConstraintLayout Group; changing its visibility applies to all the views it references, so
   * callers can show or hide several views through this one field, as with groupSeat.
   */
  @NonNull
  public final Group groupPickSeat;

  @NonNull
  public final Group groupSeat;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvPresentTime;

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
  public final TextView tvShowName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTicketNo;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemRecycleDigitalCodeSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPickSeat, @NonNull Barrier barrierRandomSeat,
      @NonNull Group groupPickSeat, @NonNull Group groupSeat, @NonNull TextView tvIdCard,
      @NonNull TextView tvPresentTime, @NonNull TextView tvSeat, @NonNull TextView tvSeatDesc,
      @NonNull TextView tvSeatUnitPrice, @NonNull TextView tvSeatZone,
      @NonNull TextView tvSessionTime, @NonNull TextView tvShowName, @NonNull TextView tvStatus,
      @NonNull TextView tvTicketNo, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.barrierPickSeat = barrierPickSeat;
    this.barrierRandomSeat = barrierRandomSeat;
    this.groupPickSeat = groupPickSeat;
    this.groupSeat = groupSeat;
    this.tvIdCard = tvIdCard;
    this.tvPresentTime = tvPresentTime;
    this.tvSeat = tvSeat;
    this.tvSeatDesc = tvSeatDesc;
    this.tvSeatUnitPrice = tvSeatUnitPrice;
    this.tvSeatZone = tvSeatZone;
    this.tvSessionTime = tvSessionTime;
    this.tvShowName = tvShowName;
    this.tvStatus = tvStatus;
    this.tvTicketNo = tvTicketNo;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleDigitalCodeSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleDigitalCodeSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so root stays the layout's own root; the optional parent
    // only supplies layout params. When attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_recycle_digital_code_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleDigitalCodeSeatBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so the exception below reports the first absent
    // view in this order. For example, with tvSeatDesc missing, seven lookups succeed, id is left
    // at R.id.tvSeatDesc, and the seven later IDs are never checked.
    missingId: {
      id = R.id.barrierPickSeat;
      // Casting a null from findViewById does not throw in Java, so the null test that follows is
      // what detects a missing view; a view of the wrong class throws ClassCastException here
      // instead.
      Barrier barrierPickSeat = (Barrier) rootView.findViewById(id);
      if (barrierPickSeat == null) {
        break missingId;
      }

      id = R.id.barrierRandomSeat;
      Barrier barrierRandomSeat = (Barrier) rootView.findViewById(id);
      if (barrierRandomSeat == null) {
        break missingId;
      }

      id = R.id.groupPickSeat;
      Group groupPickSeat = (Group) rootView.findViewById(id);
      if (groupPickSeat == null) {
        break missingId;
      }

      id = R.id.groupSeat;
      Group groupSeat = (Group) rootView.findViewById(id);
      if (groupSeat == null) {
        break missingId;
      }

      id = R.id.tvIdCard;
      TextView tvIdCard = (TextView) rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tvPresentTime;
      TextView tvPresentTime = (TextView) rootView.findViewById(id);
      if (tvPresentTime == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      TextView tvSeat = (TextView) rootView.findViewById(id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tvSeatDesc;
      TextView tvSeatDesc = (TextView) rootView.findViewById(id);
      if (tvSeatDesc == null) {
        break missingId;
      }

      id = R.id.tvSeatUnitPrice;
      TextView tvSeatUnitPrice = (TextView) rootView.findViewById(id);
      if (tvSeatUnitPrice == null) {
        break missingId;
      }

      id = R.id.tvSeatZone;
      TextView tvSeatZone = (TextView) rootView.findViewById(id);
      if (tvSeatZone == null) {
        break missingId;
      }

      id = R.id.tvSessionTime;
      TextView tvSessionTime = (TextView) rootView.findViewById(id);
      if (tvSessionTime == null) {
        break missingId;
      }

      id = R.id.tvShowName;
      TextView tvShowName = (TextView) rootView.findViewById(id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTicketNo;
      TextView tvTicketNo = (TextView) rootView.findViewById(id);
      if (tvTicketNo == null) {
        break missingId;
      }

      id = R.id.tvUnitPrice;
      TextView tvUnitPrice = (TextView) rootView.findViewById(id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a ConstraintLayout, since the cast throws
      // otherwise.
      return new ItemRecycleDigitalCodeSeatBinding((ConstraintLayout) rootView, barrierPickSeat,
          barrierRandomSeat, groupPickSeat, groupSeat, tvIdCard, tvPresentTime, tvSeat, tvSeatDesc,
          tvSeatUnitPrice, tvSeatZone, tvSessionTime, tvShowName, tvStatus, tvTicketNo,
          tvUnitPrice);
    }
    // getResourceName turns the integer ID into its full resource name, so the exception message
    // shows the ID's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
