/*
 * Binds the views of the item_recycle_show_poster layout to typed final fields, so callers reach
 * its 21 child views without their own lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind resolves every id in a fixed order and returns an instance only when all are found;
 * otherwise it throws, naming the first missing id. All fields are final, so an instance stays
 * tied to the root and children it was built from.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.app.common.font.FontTextView;
import com.welrazo.piaoxingqiu.app.widgets.AdjustFlexViewGroup;
import com.welrazo.piaoxingqiu.app.widgets.AnnouncementView;
import com.welrazo.piaoxingqiu.app.widgets.ServiceTipsFlexView;
import com.welrazo.piaoxingqiu.show.R;
import com.welrazo.piaoxingqiu.show.widget.ShowComboView;
import com.welrazo.piaoxingqiu.show.widget.ShowCouponView;

public final class ItemRecycleShowPosterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdjustFlexViewGroup adjustFlexView;

  @NonNull
  public final Barrier barrierVenue;

  @NonNull
  public final View bgPoster;

  @NonNull
  public final ShowComboView comboView;

  @NonNull
  public final View containerBg;

  @NonNull
  public final ShowCouponView couponView;

  @NonNull
  public final ServiceTipsFlexView fvServiceTips;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSeatMap;

  @NonNull
  public final FontTextView priceTv;

  @NonNull
  public final AnnouncementView rvAnnouncement;

  @NonNull
  public final SimpleDraweeView sdvPoster;

  @NonNull
  public final AppCompatTextView tvShowName;

  @NonNull
  public final TextView tvShowStatus;

  @NonNull
  public final TextView tvShowTime;

  @NonNull
  public final TextView tvShowTimeDesc;

  @NonNull
  public final TextView tvVenueAddress;

  @NonNull
  public final TextView tvVenueEntrance;

  @NonNull
  public final TextView tvVenueName;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * the layout; the constructor just stores them.
   */
  private ItemRecycleShowPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdjustFlexViewGroup adjustFlexView, @NonNull Barrier barrierVenue,
      @NonNull View bgPoster, @NonNull ShowComboView comboView, @NonNull View containerBg,
      @NonNull ShowCouponView couponView, @NonNull ServiceTipsFlexView fvServiceTips,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull ImageView ivLocation,
      @NonNull ImageView ivSeatMap, @NonNull FontTextView priceTv,
      @NonNull AnnouncementView rvAnnouncement, @NonNull SimpleDraweeView sdvPoster,
      @NonNull AppCompatTextView tvShowName, @NonNull TextView tvShowStatus,
      @NonNull TextView tvShowTime, @NonNull TextView tvShowTimeDesc,
      @NonNull TextView tvVenueAddress, @NonNull TextView tvVenueEntrance,
      @NonNull TextView tvVenueName) {
    this.rootView = rootView;
    this.adjustFlexView = adjustFlexView;
    this.barrierVenue = barrierVenue;
    this.bgPoster = bgPoster;
    this.comboView = comboView;
    this.containerBg = containerBg;
    this.couponView = couponView;
    this.fvServiceTips = fvServiceTips;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.ivLocation = ivLocation;
    this.ivSeatMap = ivSeatMap;
    this.priceTv = priceTv;
    this.rvAnnouncement = rvAnnouncement;
    this.sdvPoster = sdvPoster;
    this.tvShowName = tvShowName;
    this.tvShowStatus = tvShowStatus;
    this.tvShowTime = tvShowTime;
    this.tvShowTimeDesc = tvShowTimeDesc;
    this.tvVenueAddress = tvVenueAddress;
    this.tvVenueEntrance = tvVenueEntrance;
    this.tvVenueName = tvVenueName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is added nowhere and gets no layout
   * params from a container until the caller adds it.
   */
  @NonNull
  public static ItemRecycleShowPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleShowPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root from it, while false
    // stops the inflater from attaching; attaching is done below on request.
    View root = inflater.inflate(R.layout.item_recycle_show_poster, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleShowPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so a break leaves id naming the view just
      // missed; the order of steps decides which id is reported when several are absent.
      id = R.id.adjustFlexView;
      // findViewById is generic, so a view of another class under this id fails here with
      // ClassCastException, not with the missing-view error.
      AdjustFlexViewGroup adjustFlexView = rootView.findViewById(id);
      if (adjustFlexView == null) {
        break missingId;
      }

      id = R.id.barrierVenue;
      Barrier barrierVenue = rootView.findViewById(id);
      if (barrierVenue == null) {
        break missingId;
      }

      id = R.id.bgPoster;
      // Typed as a plain View, so any view class under this id is accepted.
      View bgPoster = rootView.findViewById(id);
      if (bgPoster == null) {
        break missingId;
      }

      id = R.id.comboView;
      ShowComboView comboView = rootView.findViewById(id);
      if (comboView == null) {
        break missingId;
      }

      id = R.id.containerBg;
      View containerBg = rootView.findViewById(id);
      if (containerBg == null) {
        break missingId;
      }

      id = R.id.couponView;
      ShowCouponView couponView = rootView.findViewById(id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.fvServiceTips;
      ServiceTipsFlexView fvServiceTips = rootView.findViewById(id);
      if (fvServiceTips == null) {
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

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivSeatMap;
      ImageView ivSeatMap = rootView.findViewById(id);
      if (ivSeatMap == null) {
        break missingId;
      }

      id = R.id.priceTv;
      FontTextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.rvAnnouncement;
      AnnouncementView rvAnnouncement = rootView.findViewById(id);
      if (rvAnnouncement == null) {
        break missingId;
      }

      id = R.id.sdvPoster;
      SimpleDraweeView sdvPoster = rootView.findViewById(id);
      if (sdvPoster == null) {
        break missingId;
      }

      id = R.id.tvShowName;
      AppCompatTextView tvShowName = rootView.findViewById(id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tvShowStatus;
      // Example: if the layout lacks tvShowStatus, the 15 lookups before it succeed, id holds
      // R.id.tvShowStatus at the break, and the message ends with that id's resource name.
      TextView tvShowStatus = rootView.findViewById(id);
      if (tvShowStatus == null) {
        break missingId;
      }

      id = R.id.tvShowTime;
      TextView tvShowTime = rootView.findViewById(id);
      if (tvShowTime == null) {
        break missingId;
      }

      id = R.id.tvShowTimeDesc;
      TextView tvShowTimeDesc = rootView.findViewById(id);
      if (tvShowTimeDesc == null) {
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

      // Reached only when all 21 lookups returned non-null; the cast is the one place where the
      // root's own class is checked.
      return new ItemRecycleShowPosterBinding((ConstraintLayout) rootView, adjustFlexView,
          barrierVenue, bgPoster, comboView, containerBg, couponView, fvServiceTips, glLeft, glRight,
          ivLocation, ivSeatMap, priceTv, rvAnnouncement, sdvPoster, tvShowName, tvShowStatus,
          tvShowTime, tvShowTimeDesc, tvVenueAddress, tvVenueEntrance, tvVenueName);
    }
    // Reached only through a break, so id holds a view that was not found; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
