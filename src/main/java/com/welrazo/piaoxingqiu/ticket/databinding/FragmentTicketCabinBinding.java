/*
 * Wraps an inflated fragment_ticket_cabin layout so callers reach its views through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, which looks up each
 * required id under the root in a fixed order. It then either builds the instance through the
 * private constructor or throws on the first absent view. The notice area is held as a nested
 * ItemFloorNoticeBinding rather than as a raw view. A built instance holds no mutable state, and
 * every field points into the one view tree it was bound to.
 */
package com.welrazo.piaoxingqiu.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.app.databinding.ItemFloorNoticeBinding;
import com.welrazo.piaoxingqiu.app.util.countdown.widget.CountDownBar;
import com.welrazo.piaoxingqiu.app.widgets.AutoMeasureInterceptScrollViewPager;
import com.welrazo.piaoxingqiu.ticket.R;
import com.welrazo.piaoxingqiu.ticket.widgets.TicketDigitalCodeView;

/**
 * Instances come only from bind or the inflate overloads, since the constructor is private, so
 * every field has passed bind's null checks.
 */
public final class FragmentTicketCabinBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the cast in bind requires the top view of the layout
   * to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrierPickCode;

  @NonNull
  public final Barrier barrierShow;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CountDownBar countDownBar;

  @NonNull
  public final TicketDigitalCodeView digitalCodeView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCodeNext;

  @NonNull
  public final ImageView ivQrCodePre;

  @NonNull
  public final Guideline leftGuide;

  /**
   * Typed as a plain View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCountDownBar;

  @NonNull
  public final LinearLayout llShowInfoLayout;

  /**
   * This holds a nested binding, not a view, and its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final ItemFloorNoticeBinding noticeTv;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final SimpleDraweeView sdvPoster;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvEntireShowTimeDesc;

  @NonNull
  public final TextView tvEntranceDesc;

  @NonNull
  public final TextView tvEntranceTime;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPickTicket;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRefreshName;

  @NonNull
  public final TextView tvShowDateDesc;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvShowTimeDesc;

  @NonNull
  public final AutoMeasureInterceptScrollViewPager vpQRCode;

  private FragmentTicketCabinBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierPickCode, @NonNull Barrier barrierShow, @NonNull CardView cardView,
      @NonNull CountDownBar countDownBar, @NonNull TicketDigitalCodeView digitalCodeView,
      @NonNull ImageView ivClose, @NonNull ImageView ivQrCodeNext, @NonNull ImageView ivQrCodePre,
      @NonNull Guideline leftGuide, @NonNull View line, @NonNull LinearLayout llCountDownBar,
      @NonNull LinearLayout llShowInfoLayout, @NonNull ItemFloorNoticeBinding noticeTv,
      @NonNull Guideline rightGuide, @NonNull RecyclerView rvNotice,
      @NonNull SimpleDraweeView sdvPoster, @NonNull Space space,
      @NonNull TextView tvEntireShowTimeDesc, @NonNull TextView tvEntranceDesc,
      @NonNull TextView tvEntranceTime, @NonNull TextView tvOrder, @NonNull TextView tvPickTicket,
      @NonNull TextView tvRefresh, @NonNull TextView tvRefreshName,
      @NonNull TextView tvShowDateDesc, @NonNull TextView tvShowName,
      @NonNull TextView tvShowTimeDesc,
      @NonNull AutoMeasureInterceptScrollViewPager vpQRCode) {
    // Only stores views that bind has already checked; the constructor does no lookups or null
    // checks of its own.
    this.rootView = rootView;
    this.barrierPickCode = barrierPickCode;
    this.barrierShow = barrierShow;
    this.cardView = cardView;
    this.countDownBar = countDownBar;
    this.digitalCodeView = digitalCodeView;
    this.ivClose = ivClose;
    this.ivQrCodeNext = ivQrCodeNext;
    this.ivQrCodePre = ivQrCodePre;
    this.leftGuide = leftGuide;
    this.line = line;
    this.llCountDownBar = llCountDownBar;
    this.llShowInfoLayout = llShowInfoLayout;
    this.noticeTv = noticeTv;
    this.rightGuide = rightGuide;
    this.rvNotice = rvNotice;
    this.sdvPoster = sdvPoster;
    this.space = space;
    this.tvEntireShowTimeDesc = tvEntireShowTimeDesc;
    this.tvEntranceDesc = tvEntranceDesc;
    this.tvEntranceTime = tvEntranceTime;
    this.tvOrder = tvOrder;
    this.tvPickTicket = tvPickTicket;
    this.tvRefresh = tvRefresh;
    this.tvRefreshName = tvRefreshName;
    this.tvShowDateDesc = tvShowDateDesc;
    this.tvShowName = tvShowName;
    this.tvShowTimeDesc = tvShowTimeDesc;
    this.vpQRCode = vpQRCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static FragmentTicketCabinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketCabinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only to build
    // the root's layout params. Attaching is done by hand below, which lets bind receive the
    // layout root itself instead of the parent that LayoutInflater returns on attach.
    View root = inflater.inflate(R.layout.fragment_ticket_cabin, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the listed ids, and rootView must itself be a
   * LinearLayout. Lookups follow field order, so only the first absent view is reported: if both
   * tvOrder and vpQRCode are missing, the message names tvOrder.
   */
  @NonNull
  public static FragmentTicketCabinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.barrierPickCode;
      // findViewById searches rootView and its descendants. A view with the right id but another
      // type fails with ClassCastException here instead of being reported as missing.
      Barrier barrierPickCode = rootView.findViewById(id);
      if (barrierPickCode == null) {
        break missingId;
      }

      id = R.id.barrierShow;
      Barrier barrierShow = rootView.findViewById(id);
      if (barrierShow == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.countDownBar;
      CountDownBar countDownBar = rootView.findViewById(id);
      if (countDownBar == null) {
        break missingId;
      }

      id = R.id.digitalCodeView;
      TicketDigitalCodeView digitalCodeView = rootView.findViewById(id);
      if (digitalCodeView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQrCodeNext;
      ImageView ivQrCodeNext = rootView.findViewById(id);
      if (ivQrCodeNext == null) {
        break missingId;
      }

      id = R.id.ivQrCodePre;
      ImageView ivQrCodePre = rootView.findViewById(id);
      if (ivQrCodePre == null) {
        break missingId;
      }

      id = R.id.leftGuide;
      Guideline leftGuide = rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llCountDownBar;
      LinearLayout llCountDownBar = rootView.findViewById(id);
      if (llCountDownBar == null) {
        break missingId;
      }

      id = R.id.llShowInfoLayout;
      LinearLayout llShowInfoLayout = rootView.findViewById(id);
      if (llShowInfoLayout == null) {
        break missingId;
      }

      id = R.id.noticeTv;
      // Looked up as a plain View because it is handed to ItemFloorNoticeBinding.bind below
      // instead of being stored directly.
      View noticeTv = rootView.findViewById(id);
      if (noticeTv == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never receives null; views missing inside it
      // are handled by that bind, not by this method's message.
      ItemFloorNoticeBinding binding_noticeTv = ItemFloorNoticeBinding.bind(noticeTv);

      id = R.id.rightGuide;
      Guideline rightGuide = rootView.findViewById(id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.rvNotice;
      RecyclerView rvNotice = rootView.findViewById(id);
      if (rvNotice == null) {
        break missingId;
      }

      id = R.id.sdvPoster;
      SimpleDraweeView sdvPoster = rootView.findViewById(id);
      if (sdvPoster == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvEntireShowTimeDesc;
      TextView tvEntireShowTimeDesc = rootView.findViewById(id);
      if (tvEntireShowTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvEntranceDesc;
      TextView tvEntranceDesc = rootView.findViewById(id);
      if (tvEntranceDesc == null) {
        break missingId;
      }

      id = R.id.tvEntranceTime;
      TextView tvEntranceTime = rootView.findViewById(id);
      if (tvEntranceTime == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvPickTicket;
      TextView tvPickTicket = rootView.findViewById(id);
      if (tvPickTicket == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvRefreshName;
      TextView tvRefreshName = rootView.findViewById(id);
      if (tvRefreshName == null) {
        break missingId;
      }

      id = R.id.tvShowDateDesc;
      TextView tvShowDateDesc = rootView.findViewById(id);
      if (tvShowDateDesc == null) {
        break missingId;
      }

      id = R.id.tvShowName;
      TextView tvShowName = rootView.findViewById(id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tvShowTimeDesc;
      TextView tvShowTimeDesc = rootView.findViewById(id);
      if (tvShowTimeDesc == null) {
        break missingId;
      }

      id = R.id.vpQRCode;
      AutoMeasureInterceptScrollViewPager vpQRCode = rootView.findViewById(id);
      if (vpQRCode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new FragmentTicketCabinBinding((LinearLayout) rootView, barrierPickCode, barrierShow,
          cardView, countDownBar, digitalCodeView, ivClose, ivQrCodeNext, ivQrCodePre, leftGuide,
          line, llCountDownBar, llShowInfoLayout, binding_noticeTv, rightGuide, rvNotice, sdvPoster,
          space, tvEntireShowTimeDesc, tvEntranceDesc, tvEntranceTime, tvOrder, tvPickTicket,
          tvRefresh, tvRefreshName, tvShowDateDesc, tvShowName, tvShowTimeDesc, vpQRCode);
    }
    // Reached only through a break, so id holds the id of the first missing view; getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; it signals that the layout
    // lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
