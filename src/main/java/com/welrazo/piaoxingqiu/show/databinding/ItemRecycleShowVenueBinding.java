/*
 * Binds a venue item layout, with location and seat map icons and show time and venue labels, to
 * typed final fields. inflate inflates the layout detached, optionally adds it to the parent, then
 * passes the root to bind. bind finds six children by id in declaration order and casts each one.
 * It throws at the first missing view with its name, and otherwise wraps the root as a
 * ConstraintLayout.
 */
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

public final class ItemRecycleShowVenueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSeatMap;

  @NonNull
  public final TextView tvShowTime;

  @NonNull
  public final TextView tvShowTimeDesc;

  @NonNull
  public final TextView tvVenueAddress;

  @NonNull
  public final TextView tvVenueName;

  /**
   * Private; bind calls it only once every one of the six lookups has returned a view.
   */
  private ItemRecycleShowVenueBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivLocation, @NonNull ImageView ivSeatMap, @NonNull TextView tvShowTime,
      @NonNull TextView tvShowTimeDesc, @NonNull TextView tvVenueAddress, @NonNull TextView tvVenueName) {
    this.root = root;
    this.ivLocation = ivLocation;
    this.ivSeatMap = ivSeatMap;
    this.tvShowTime = tvShowTime;
    this.tvShowTimeDesc = tvShowTimeDesc;
    this.tvVenueAddress = tvVenueAddress;
    this.tvVenueName = tvVenueName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecycleShowVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the call return the item root rather than the parent;
    // attachToParent true with a null parent fails at addView.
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
    // A break leaves this labeled block for the throw, with missingName set to the lookup that
    // returned null.
    missingId: {
      missingName = "ivLocation";
      ImageView ivLocation = (ImageView) rootView.findViewById(R.id.ivLocation);
      if (ivLocation == null) {
        break missingId;
      }

      missingName = "ivSeatMap";
      ImageView ivSeatMap = (ImageView) rootView.findViewById(R.id.ivSeatMap);
      if (ivSeatMap == null) {
        break missingId;
      }

      missingName = "tvShowTime";
      TextView tvShowTime = (TextView) rootView.findViewById(R.id.tvShowTime);
      if (tvShowTime == null) {
        break missingId;
      }

      missingName = "tvShowTimeDesc";
      TextView tvShowTimeDesc = (TextView) rootView.findViewById(R.id.tvShowTimeDesc);
      if (tvShowTimeDesc == null) {
        break missingId;
      }

      missingName = "tvVenueAddress";
      TextView tvVenueAddress = (TextView) rootView.findViewById(R.id.tvVenueAddress);
      if (tvVenueAddress == null) {
        break missingId;
      }

      missingName = "tvVenueName";
      TextView tvVenueName = (TextView) rootView.findViewById(R.id.tvVenueName);
      if (tvVenueName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException even after all
      // children were found.
      return new ItemRecycleShowVenueBinding((ConstraintLayout) rootView, ivLocation, ivSeatMap,
          tvShowTime, tvShowTimeDesc, tvVenueAddress, tvVenueName);
    }
    // Example: without tvShowTimeDesc, the first three lookups succeed, the fourth breaks, and the
    // message ends in tvShowTimeDesc.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
