/*
 * Gives typed access to the 46 child views of the item_recycle_ticket_cabin layout, so callers can
 * use fields instead of looking views up by id each time. An instance comes from inflate, which
 * inflates the layout and passes the root to bind, or from bind directly on an already inflated
 * view tree. bind looks up every child in a fixed order and only builds the object when all are
 * present. Otherwise it throws, naming the first id it could not find. getRoot returns the
 * ConstraintLayout that the other fields hang from.
 */
package com.welrazo.piaoxingqiu.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.ticket.R;
import com.welrazo.piaoxingqiu.ticket.R;
import com.welrazo.piaoxingqiu.ticket.widgets.DividerView;
import com.welrazo.piaoxingqiu.ticket.widgets.TicketCabinTipView;

/**
 * Each field is final and set once by the private constructor, which only bind calls after every
 * lookup succeeded. After bind returns, none of the public fields is null.
 */
public final class ItemRecycleTicketCabinBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is typed ConstraintLayout because bind casts the view
   * it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier: its position follows the views it references, not a fixed offset.
   */
  @NonNull
  public final Barrier barrierAudience;

  @NonNull
  public final View bodyBg;

  @NonNull
  public final TextView bottomButtonReservation;

  @NonNull
  public final TextView bottomButtonTicket;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final FrameLayout container;

  /**
   * ConstraintLayout Groups, this one and the next two, apply one visibility setting to every view
   * they reference. Showing or hiding a Group changes all of its members together.
   */
  @NonNull
  public final Group groupAudience;

  @NonNull
  public final Group groupTopTime;

  @NonNull
  public final Group groupVenueTime;

  @NonNull
  public final View headBg;

  @NonNull
  public final ImageView ivTimeAnchor;

  @NonNull
  public final ImageView ivWatched;

  @NonNull
  public final LinearLayoutCompat layoutBottomButton;

  /**
   * Guidelines, this one and rightGuide, are invisible layout anchors that other views can be
   * constrained to.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final View placeholder;

  @NonNull
  public final LinearLayout realNameLl;

  @NonNull
  public final Guideline rightGuide;

  /**
   * A RecyclerView nested inside this item. It shows no rows until an adapter and a layout manager
   * are set on it.
   */
  @NonNull
  public final RecyclerView rvAudience;

  @NonNull
  public final SimpleDraweeView sdvPoster;

  @NonNull
  public final Space spaceHeadBottom;

  @NonNull
  public final Space spaceHeadTop;

  @NonNull
  public final Space spaceTopTime;

  @NonNull
  public final TicketCabinTipView ticketCabinTipView;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvAudienceCount;

  @NonNull
  public final TextView tvCalendarRemind;

  @NonNull
  public final TextView tvDateDelay;

  @NonNull
  public final TextView tvPresent;

  @NonNull
  public final TextView tvPresentCount;

  @NonNull
  public final TextView tvRealNameIdentity;

  @NonNull
  public final TextView tvRealNameIdentityCollection;

  @NonNull
  public final TextView tvShowAudienceCountTitleDesc;

  @NonNull
  public final TextView tvShowBeginDesc;

  @NonNull
  public final TextView tvShowDurationDesc;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvShowPlaceTitleDesc;

  @NonNull
  public final TextView tvShowStatusDesc;

  @NonNull
  public final TextView tvShowTimeDesc;

  @NonNull
  public final TextView tvSubShowTimeDesc;

  @NonNull
  public final TextView tvVenueAddress;

  @NonNull
  public final TextView tvVenueEntrance;

  @NonNull
  public final TextView tvVenueName;

  @NonNull
  public final TextView tvVenueNavigation;

  @NonNull
  public final TextView tvVenueTime;

  @NonNull
  public final TextView tvVenueTimeDesc;

  @NonNull
  public final DividerView vTimeLine;

  /**
   * Argument order must match the order bind passes its locals at its return statement. The values
   * are all positional and mostly of the same types, so a swap would still compile.
   */
  private ItemRecycleTicketCabinBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAudience, @NonNull View bodyBg,
      @NonNull TextView bottomButtonReservation, @NonNull TextView bottomButtonTicket,
      @NonNull View bottomSpace, @NonNull FrameLayout container, @NonNull Group groupAudience,
      @NonNull Group groupTopTime, @NonNull Group groupVenueTime, @NonNull View headBg,
      @NonNull ImageView ivTimeAnchor, @NonNull ImageView ivWatched,
      @NonNull LinearLayoutCompat layoutBottomButton, @NonNull Guideline leftGuide,
      @NonNull View placeholder, @NonNull LinearLayout realNameLl, @NonNull Guideline rightGuide,
      @NonNull RecyclerView rvAudience, @NonNull SimpleDraweeView sdvPoster,
      @NonNull Space spaceHeadBottom, @NonNull Space spaceHeadTop, @NonNull Space spaceTopTime,
      @NonNull TicketCabinTipView ticketCabinTipView, @NonNull Space topSpace,
      @NonNull TextView tvAudienceCount, @NonNull TextView tvCalendarRemind,
      @NonNull TextView tvDateDelay, @NonNull TextView tvPresent, @NonNull TextView tvPresentCount,
      @NonNull TextView tvRealNameIdentity, @NonNull TextView tvRealNameIdentityCollection,
      @NonNull TextView tvShowAudienceCountTitleDesc, @NonNull TextView tvShowBeginDesc,
      @NonNull TextView tvShowDurationDesc, @NonNull TextView tvShowName,
      @NonNull TextView tvShowPlaceTitleDesc, @NonNull TextView tvShowStatusDesc,
      @NonNull TextView tvShowTimeDesc, @NonNull TextView tvSubShowTimeDesc,
      @NonNull TextView tvVenueAddress, @NonNull TextView tvVenueEntrance,
      @NonNull TextView tvVenueName, @NonNull TextView tvVenueNavigation,
      @NonNull TextView tvVenueTime, @NonNull TextView tvVenueTimeDesc,
      @NonNull DividerView vTimeLine) {
    this.rootView = rootView;
    this.barrierAudience = barrierAudience;
    this.bodyBg = bodyBg;
    this.bottomButtonReservation = bottomButtonReservation;
    this.bottomButtonTicket = bottomButtonTicket;
    this.bottomSpace = bottomSpace;
    this.container = container;
    this.groupAudience = groupAudience;
    this.groupTopTime = groupTopTime;
    this.groupVenueTime = groupVenueTime;
    this.headBg = headBg;
    this.ivTimeAnchor = ivTimeAnchor;
    this.ivWatched = ivWatched;
    this.layoutBottomButton = layoutBottomButton;
    this.leftGuide = leftGuide;
    this.placeholder = placeholder;
    this.realNameLl = realNameLl;
    this.rightGuide = rightGuide;
    this.rvAudience = rvAudience;
    this.sdvPoster = sdvPoster;
    this.spaceHeadBottom = spaceHeadBottom;
    this.spaceHeadTop = spaceHeadTop;
    this.spaceTopTime = spaceTopTime;
    this.ticketCabinTipView = ticketCabinTipView;
    this.topSpace = topSpace;
    this.tvAudienceCount = tvAudienceCount;
    this.tvCalendarRemind = tvCalendarRemind;
    this.tvDateDelay = tvDateDelay;
    this.tvPresent = tvPresent;
    this.tvPresentCount = tvPresentCount;
    this.tvRealNameIdentity = tvRealNameIdentity;
    this.tvRealNameIdentityCollection = tvRealNameIdentityCollection;
    this.tvShowAudienceCountTitleDesc = tvShowAudienceCountTitleDesc;
    this.tvShowBeginDesc = tvShowBeginDesc;
    this.tvShowDurationDesc = tvShowDurationDesc;
    this.tvShowName = tvShowName;
    this.tvShowPlaceTitleDesc = tvShowPlaceTitleDesc;
    this.tvShowStatusDesc = tvShowStatusDesc;
    this.tvShowTimeDesc = tvShowTimeDesc;
    this.tvSubShowTimeDesc = tvSubShowTimeDesc;
    this.tvVenueAddress = tvVenueAddress;
    this.tvVenueEntrance = tvVenueEntrance;
    this.tvVenueName = tvVenueName;
    this.tvVenueNavigation = tvVenueNavigation;
    this.tvVenueTime = tvVenueTime;
    this.tvVenueTimeDesc = tvVenueTimeDesc;
    this.vTimeLine = vTimeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no ViewGroup to build LayoutParams from. The layout_
   * attributes on the layout's root are then not applied by this call.
   */
  @NonNull
  public static ItemRecycleTicketCabinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleTicketCabinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching LayoutParams for the root.
    // Attaching is left off here because LayoutInflater.inflate returns the parent instead of the
    // inflated view when it attaches. Adding the view below keeps root pointing at the layout's
    // own root.
    View root = inflater.inflate(R.layout.item_recycle_ticket_cabin, parent, false);
    // Passing attachToParent as true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. When attaching, a missing id therefore throws after the view is
    // already in the parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, including one inflated elsewhere. rootView
   * itself must be a ConstraintLayout because of the cast at the return.
   */
  @NonNull
  public static ItemRecycleTicketCabinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // A labeled block. Any break jumps past the return to the exception code after the block, so
    // only a run with all 46 views found reaches the constructor.
    missingId: {
      // The lookup order decides which id gets reported. For example, if tvShowName and vTimeLine
      // are both absent, tvShowName is checked first, so the exception names it and vTimeLine is
      // never looked up.
      id = R.id.barrierAudience;
      // findViewById searches rootView and all of its descendants, and returns null when no view
      // carries the id.
      Barrier barrierAudience = rootView.findViewById(id);
      if (barrierAudience == null) {
        break missingId;
      }

      id = R.id.bodyBg;
      View bodyBg = rootView.findViewById(id);
      if (bodyBg == null) {
        break missingId;
      }

      id = R.id.bottomButtonReservation;
      TextView bottomButtonReservation = rootView.findViewById(id);
      if (bottomButtonReservation == null) {
        break missingId;
      }

      id = R.id.bottomButtonTicket;
      TextView bottomButtonTicket = rootView.findViewById(id);
      if (bottomButtonTicket == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      View bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.groupAudience;
      Group groupAudience = rootView.findViewById(id);
      if (groupAudience == null) {
        break missingId;
      }

      id = R.id.groupTopTime;
      Group groupTopTime = rootView.findViewById(id);
      if (groupTopTime == null) {
        break missingId;
      }

      id = R.id.groupVenueTime;
      Group groupVenueTime = rootView.findViewById(id);
      if (groupVenueTime == null) {
        break missingId;
      }

      id = R.id.headBg;
      View headBg = rootView.findViewById(id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.ivTimeAnchor;
      ImageView ivTimeAnchor = rootView.findViewById(id);
      if (ivTimeAnchor == null) {
        break missingId;
      }

      id = R.id.ivWatched;
      ImageView ivWatched = rootView.findViewById(id);
      if (ivWatched == null) {
        break missingId;
      }

      id = R.id.layoutBottomButton;
      LinearLayoutCompat layoutBottomButton = rootView.findViewById(id);
      if (layoutBottomButton == null) {
        break missingId;
      }

      id = R.id.leftGuide;
      Guideline leftGuide = rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.realNameLl;
      LinearLayout realNameLl = rootView.findViewById(id);
      if (realNameLl == null) {
        break missingId;
      }

      id = R.id.rightGuide;
      Guideline rightGuide = rootView.findViewById(id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.rvAudience;
      RecyclerView rvAudience = rootView.findViewById(id);
      if (rvAudience == null) {
        break missingId;
      }

      id = R.id.sdvPoster;
      SimpleDraweeView sdvPoster = rootView.findViewById(id);
      if (sdvPoster == null) {
        break missingId;
      }

      id = R.id.spaceHeadBottom;
      Space spaceHeadBottom = rootView.findViewById(id);
      if (spaceHeadBottom == null) {
        break missingId;
      }

      id = R.id.spaceHeadTop;
      Space spaceHeadTop = rootView.findViewById(id);
      if (spaceHeadTop == null) {
        break missingId;
      }

      id = R.id.spaceTopTime;
      Space spaceTopTime = rootView.findViewById(id);
      if (spaceTopTime == null) {
        break missingId;
      }

      // The generic findViewById result is cast to the declared type on assignment. A view that
      // has this id but a different class throws ClassCastException here instead of being reported
      // as missing.
      id = R.id.ticketCabinTipView;
      TicketCabinTipView ticketCabinTipView = rootView.findViewById(id);
      if (ticketCabinTipView == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvAudienceCount;
      TextView tvAudienceCount = rootView.findViewById(id);
      if (tvAudienceCount == null) {
        break missingId;
      }

      id = R.id.tvCalendarRemind;
      TextView tvCalendarRemind = rootView.findViewById(id);
      if (tvCalendarRemind == null) {
        break missingId;
      }

      id = R.id.tvDateDelay;
      TextView tvDateDelay = rootView.findViewById(id);
      if (tvDateDelay == null) {
        break missingId;
      }

      id = R.id.tvPresent;
      TextView tvPresent = rootView.findViewById(id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.tvPresentCount;
      TextView tvPresentCount = rootView.findViewById(id);
      if (tvPresentCount == null) {
        break missingId;
      }

      id = R.id.tvRealNameIdentity;
      TextView tvRealNameIdentity = rootView.findViewById(id);
      if (tvRealNameIdentity == null) {
        break missingId;
      }

      id = R.id.tvRealNameIdentityCollection;
      TextView tvRealNameIdentityCollection = rootView.findViewById(id);
      if (tvRealNameIdentityCollection == null) {
        break missingId;
      }

      id = R.id.tvShowAudienceCountTitleDesc;
      TextView tvShowAudienceCountTitleDesc = rootView.findViewById(id);
      if (tvShowAudienceCountTitleDesc == null) {
        break missingId;
      }

      id = R.id.tvShowBeginDesc;
      TextView tvShowBeginDesc = rootView.findViewById(id);
      if (tvShowBeginDesc == null) {
        break missingId;
      }

      id = R.id.tvShowDurationDesc;
      TextView tvShowDurationDesc = rootView.findViewById(id);
      if (tvShowDurationDesc == null) {
        break missingId;
      }

      id = R.id.tvShowName;
      TextView tvShowName = rootView.findViewById(id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tvShowPlaceTitleDesc;
      TextView tvShowPlaceTitleDesc = rootView.findViewById(id);
      if (tvShowPlaceTitleDesc == null) {
        break missingId;
      }

      id = R.id.tvShowStatusDesc;
      TextView tvShowStatusDesc = rootView.findViewById(id);
      if (tvShowStatusDesc == null) {
        break missingId;
      }

      id = R.id.tvShowTimeDesc;
      TextView tvShowTimeDesc = rootView.findViewById(id);
      if (tvShowTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvSubShowTimeDesc;
      TextView tvSubShowTimeDesc = rootView.findViewById(id);
      if (tvSubShowTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvVenueAddress;
      TextView tvVenueAddress = rootView.findViewById(id);
      if (tvVenueAddress == null) {
        break missingId;
      }

      id = R.id.tvVenueEntrance;
      TextView tvVenueEntrance = rootView.findViewById(id);
      if (tvVenueEntrance == null) {
        break missingId;
      }

      id = R.id.tvVenueName;
      TextView tvVenueName = rootView.findViewById(id);
      if (tvVenueName == null) {
        break missingId;
      }

      id = R.id.tvVenueNavigation;
      TextView tvVenueNavigation = rootView.findViewById(id);
      if (tvVenueNavigation == null) {
        break missingId;
      }

      id = R.id.tvVenueTime;
      TextView tvVenueTime = rootView.findViewById(id);
      if (tvVenueTime == null) {
        break missingId;
      }

      id = R.id.tvVenueTimeDesc;
      TextView tvVenueTimeDesc = rootView.findViewById(id);
      if (tvVenueTimeDesc == null) {
        break missingId;
      }

      id = R.id.vTimeLine;
      DividerView vTimeLine = rootView.findViewById(id);
      if (vTimeLine == null) {
        break missingId;
      }

      // The cast of rootView is the only check on the root's type. Any other root class fails here
      // with ClassCastException after all the lookups have passed.
      return new ItemRecycleTicketCabinBinding((ConstraintLayout) rootView, barrierAudience,
          bodyBg, bottomButtonReservation, bottomButtonTicket, bottomSpace, container,
          groupAudience, groupTopTime, groupVenueTime, headBg, ivTimeAnchor, ivWatched,
          layoutBottomButton, leftGuide, placeholder, realNameLl, rightGuide, rvAudience,
          sdvPoster, spaceHeadBottom, spaceHeadTop, spaceTopTime, ticketCabinTipView, topSpace,
          tvAudienceCount, tvCalendarRemind, tvDateDelay, tvPresent, tvPresentCount,
          tvRealNameIdentity, tvRealNameIdentityCollection, tvShowAudienceCountTitleDesc,
          tvShowBeginDesc, tvShowDurationDesc, tvShowName, tvShowPlaceTitleDesc, tvShowStatusDesc,
          tvShowTimeDesc, tvSubShowTimeDesc, tvVenueAddress, tvVenueEntrance, tvVenueName,
          tvVenueNavigation, tvVenueTime, tvVenueTimeDesc, vTimeLine);
    }
    // getResourceName gives the id in the form package:id/name, so the message points at the exact
    // layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout without a required view fails at bind time, not
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
