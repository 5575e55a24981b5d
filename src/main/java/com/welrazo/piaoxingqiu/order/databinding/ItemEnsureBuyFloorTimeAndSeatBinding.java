/*
 * Turns the floor time-and-seat item layout into typed references: a ConstraintLayout root with a
 * seat RecyclerView, two Guidelines, four TextViews and one untyped View. inflate builds the tree
 * without attaching and hands it to bind. bind resolves all eight children by id in declaration
 * order and throws an exception naming the first one missing. Fields are set once through the
 * private constructor.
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
import com.welrazo.piaoxingqiu.order.R;

public final class ItemEnsureBuyFloorTimeAndSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView buySeatRv;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final TextView ticketTitleTv;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvEnsureBuyTip;

  private ItemEnsureBuyFloorTimeAndSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView buySeatRv, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull TextView ticketTitleTv, @NonNull TextView timeTitleTv, @NonNull TextView timeTv,
      @NonNull View topLine, @NonNull TextView tvEnsureBuyTip) {
    this.rootView = rootView;
    this.buySeatRv = buySeatRv;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.ticketTitleTv = ticketTitleTv;
    this.timeTitleTv = timeTitleTv;
    this.timeTv = timeTv;
    this.topLine = topLine;
    this.tvEnsureBuyTip = tvEnsureBuyTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnsureBuyFloorTimeAndSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_ensure_buy_floor_time_and_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnsureBuyFloorTimeAndSeatBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its name in missingId, so a null result breaks out with the right
    // name. E.g. with buySeatRv missing, the message ends in buySeatRv and no later lookup runs.
    missingId: {
      missingId = "buySeatRv";
      RecyclerView buySeatRv = (RecyclerView) rootView.findViewById(R.id.buySeatRv);
      if (buySeatRv == null) {
        break missingId;
      }

      missingId = "glLeft";
      Guideline glLeft = (Guideline) rootView.findViewById(R.id.glLeft);
      if (glLeft == null) {
        break missingId;
      }

      missingId = "glRight";
      Guideline glRight = (Guideline) rootView.findViewById(R.id.glRight);
      if (glRight == null) {
        break missingId;
      }

      missingId = "ticketTitleTv";
      TextView ticketTitleTv = (TextView) rootView.findViewById(R.id.ticketTitleTv);
      if (ticketTitleTv == null) {
        break missingId;
      }

      missingId = "timeTitleTv";
      TextView timeTitleTv = (TextView) rootView.findViewById(R.id.timeTitleTv);
      if (timeTitleTv == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = (TextView) rootView.findViewById(R.id.timeTv);
      if (timeTv == null) {
        break missingId;
      }

      missingId = "topLine";
      // Looked up as a plain View, so no cast can fail here, only the null check.
      View topLine = rootView.findViewById(R.id.topLine);
      if (topLine == null) {
        break missingId;
      }

      // The reported name is tvEnsureBuyTip while the id looked up is tv_ensure_buy_tip, so an
      // exception naming it points at that id.
      missingId = "tvEnsureBuyTip";
      TextView tvEnsureBuyTip = (TextView) rootView.findViewById(R.id.tv_ensure_buy_tip);
      if (tvEnsureBuyTip == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new ItemEnsureBuyFloorTimeAndSeatBinding((ConstraintLayout) rootView, buySeatRv,
          glLeft, glRight, ticketTitleTv, timeTitleTv, timeTv, topLine, tvEnsureBuyTip);
    }
    // Only reached by a break, so missingId is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
