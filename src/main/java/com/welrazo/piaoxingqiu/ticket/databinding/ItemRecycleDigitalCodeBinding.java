/*
 * Binds the item_recycle_digital_code layout's sixteen child views to typed public fields,
 * including constraint helpers, spacers, text views, a RecyclerView and a Fresco SimpleDraweeView.
 * The inflate overloads inflate the layout and route the root through bind, so every instance
 * passes the same lookups. bind checks the IDs in a fixed order and stops at the first one
 * missing, throwing with its resource name. Only when all sixteen are found does it call the
 * private constructor, so no field of a built binding is null.
 */
package com.welrazo.piaoxingqiu.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.ticket.R;

@SuppressWarnings("unused")
public final class ItemRecycleDigitalCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierEId;

  /**
   * Typed as plain View and fetched without a cast, so any view class under this ID is accepted;
   * the same holds for bgSeat.
   */
  @NonNull
  public final View bgCode;

  @NonNull
  public final View bgSeat;

  @NonNull
  public final ImageView ivIdCard;

  @NonNull
  public final ImageView ivSpace;

  @NonNull
  public final SimpleDraweeView ivTag;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final RecyclerView rvSeatDesc;

  @NonNull
  public final Space space;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvDigitalCode;

  @NonNull
  public final TextView tvEId;

  @NonNull
  public final TextView tvIdentityNumber;

  @NonNull
  public final TextView tvPresentButton;

  @NonNull
  public final TextView tvPresentCount;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ItemRecycleDigitalCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEId, @NonNull View bgCode, @NonNull View bgSeat,
      @NonNull ImageView ivIdCard, @NonNull ImageView ivSpace, @NonNull SimpleDraweeView ivTag,
      @NonNull Guideline leftGuide, @NonNull Guideline rightGuide,
      @NonNull RecyclerView rvSeatDesc, @NonNull Space space, @NonNull Space topSpace,
      @NonNull TextView tvDigitalCode, @NonNull TextView tvEId, @NonNull TextView tvIdentityNumber,
      @NonNull TextView tvPresentButton, @NonNull TextView tvPresentCount) {
    this.rootView = rootView;
    this.barrierEId = barrierEId;
    this.bgCode = bgCode;
    this.bgSeat = bgSeat;
    this.ivIdCard = ivIdCard;
    this.ivSpace = ivSpace;
    this.ivTag = ivTag;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.rvSeatDesc = rvSeatDesc;
    this.space = space;
    this.topSpace = topSpace;
    this.tvDigitalCode = tvDigitalCode;
    this.tvEId = tvEId;
    this.tvIdentityNumber = tvIdentityNumber;
    this.tvPresentButton = tvPresentButton;
    this.tvPresentCount = tvPresentCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleDigitalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleDigitalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so root is the layout's root;
    // attaching happens only in the next step, and a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_recycle_digital_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleDigitalCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so on a break id names the view that failed. For example, if
    // ivTag is missing, the first five views are found, the block exits with id set to R.id.ivTag,
    // and the ten remaining IDs are never searched.
    missingId: {
      id = R.id.barrierEId;
      // findViewById searches rootView and its descendants. Casting a null result is legal in
      // Java, so the null check after the cast still catches a missing view.
      Barrier barrierEId = (Barrier) rootView.findViewById(id);
      if (barrierEId == null) {
        break missingId;
      }

      id = R.id.bgCode;
      View bgCode = rootView.findViewById(id);
      if (bgCode == null) {
        break missingId;
      }

      id = R.id.bgSeat;
      View bgSeat = rootView.findViewById(id);
      if (bgSeat == null) {
        break missingId;
      }

      id = R.id.ivIdCard;
      ImageView ivIdCard = (ImageView) rootView.findViewById(id);
      if (ivIdCard == null) {
        break missingId;
      }

      id = R.id.ivSpace;
      ImageView ivSpace = (ImageView) rootView.findViewById(id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.ivTag;
      // The cast needs the view under this ID to be a SimpleDraweeView or a subclass; any other
      // type throws ClassCastException, not the missing-view error.
      SimpleDraweeView ivTag = (SimpleDraweeView) rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.leftGuide;
      Guideline leftGuide = (Guideline) rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.rightGuide;
      Guideline rightGuide = (Guideline) rootView.findViewById(id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.rvSeatDesc;
      RecyclerView rvSeatDesc = (RecyclerView) rootView.findViewById(id);
      if (rvSeatDesc == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = (Space) rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvDigitalCode;
      TextView tvDigitalCode = (TextView) rootView.findViewById(id);
      if (tvDigitalCode == null) {
        break missingId;
      }

      id = R.id.tvEId;
      TextView tvEId = (TextView) rootView.findViewById(id);
      if (tvEId == null) {
        break missingId;
      }

      id = R.id.tvIdentityNumber;
      TextView tvIdentityNumber = (TextView) rootView.findViewById(id);
      if (tvIdentityNumber == null) {
        break missingId;
      }

      id = R.id.tvPresentButton;
      TextView tvPresentButton = (TextView) rootView.findViewById(id);
      if (tvPresentButton == null) {
        break missingId;
      }

      id = R.id.tvPresentCount;
      TextView tvPresentCount = (TextView) rootView.findViewById(id);
      if (tvPresentCount == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new ItemRecycleDigitalCodeBinding((ConstraintLayout) rootView, barrierEId, bgCode,
          bgSeat, ivIdCard, ivSpace, ivTag, leftGuide, rightGuide, rvSeatDesc, space, topSpace,
          tvDigitalCode, tvEId, tvIdentityNumber, tvPresentButton, tvPresentCount);
    }
    // getResourceName gives the full resource name in package:type/entry form, so the exception
    // text identifies the missing ID even though only its integer value was held.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
