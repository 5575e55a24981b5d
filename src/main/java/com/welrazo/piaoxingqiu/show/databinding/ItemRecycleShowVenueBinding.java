package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;
import com.welrazo.piaoxingqiu.show.R;

/**
 * Holds the views of item_recycle_show_venue: two icons and four text views.
 */
public final class ItemRecycleShowVenueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView seatMapIcon;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final TextView showTimeDesc;

  @NonNull
  public final TextView venueAddress;

  @NonNull
  public final TextView venueName;

  private ItemRecycleShowVenueBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView locationIcon, @NonNull ImageView seatMapIcon, @NonNull TextView showTime,
      @NonNull TextView showTimeDesc, @NonNull TextView venueAddress, @NonNull TextView venueName) {
    this.root = root;
    this.locationIcon = locationIcon;
    this.seatMapIcon = seatMapIcon;
    this.showTime = showTime;
    this.showTimeDesc = showTimeDesc;
    this.venueAddress = venueAddress;
    this.venueName = venueName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecycleShowVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of parent, which bind needs. Attaching
    // is done by addView afterwards.
    View root = inflater.inflate(R.layout.item_recycle_show_venue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleShowVenueBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingName;
    // Views are looked up in field order. The first null one breaks out, and its id name is
    // thrown.
    missingId: {
      missingName = "ivLocation";
      ImageView locationIcon = (ImageView) rootView.findViewById(R.id.ivLocation);
      if (locationIcon == null) {
        break missingId;
      }

      missingName = "ivSeatMap";
      ImageView seatMapIcon = (ImageView) rootView.findViewById(R.id.ivSeatMap);
      if (seatMapIcon == null) {
        break missingId;
      }

      missingName = "tvShowTime";
      // If an id repeats in the subtree, findViewById returns the first match in traversal order.
      TextView showTime = (TextView) rootView.findViewById(R.id.tvShowTime);
      if (showTime == null) {
        break missingId;
      }

      missingName = "tvShowTimeDesc";
      TextView showTimeDesc = (TextView) rootView.findViewById(R.id.tvShowTimeDesc);
      if (showTimeDesc == null) {
        break missingId;
      }

      missingName = "tvVenueAddress";
      TextView venueAddress = (TextView) rootView.findViewById(R.id.tvVenueAddress);
      if (venueAddress == null) {
        break missingId;
      }

      missingName = "tvVenueName";
      TextView venueName = (TextView) rootView.findViewById(R.id.tvVenueName);
      if (venueName == null) {
        break missingId;
      }

      // A layout root other than ConstraintLayout throws ClassCastException here, after every
      // child was already found.
      return new ItemRecycleShowVenueBinding((ConstraintLayout) rootView, locationIcon, seatMapIcon,
          showTime, showTimeDesc, venueAddress, venueName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
