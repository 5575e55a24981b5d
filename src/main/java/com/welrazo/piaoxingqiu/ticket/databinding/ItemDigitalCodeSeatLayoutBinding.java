/*
 * Wraps the inflated item_digital_code_seat_layout in four typed view fields plus its
 * ConstraintLayout root. inflate leads into bind, which checks each id in order and either returns
 * a full instance or throws, naming the first view it could not find.
 */
package com.welrazo.piaoxingqiu.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.ticket.R;

public final class ItemDigitalCodeSeatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMasked;

  @NonNull
  public final RecyclerView rvSeatDesc;

  @NonNull
  public final TextView tvPager;

  @NonNull
  public final TextView tvPickTicket;

  /**
   * Only assigns fields; every argument has already been null-checked in bind.
   */
  private ItemDigitalCodeSeatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMasked, @NonNull RecyclerView rvSeatDesc, @NonNull TextView tvPager,
      @NonNull TextView tvPickTicket) {
    this.rootView = rootView;
    this.ivMasked = ivMasked;
    this.rvSeatDesc = rvSeatDesc;
    this.tvPager = tvPager;
    this.tvPickTicket = tvPickTicket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDigitalCodeSeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDigitalCodeSeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; any attaching is
    // done by hand next, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.item_digital_code_seat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDigitalCodeSeatLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If both ivMasked and tvPager are missing, the break happens at ivMasked, so only that id is
    // reported.
    missingId: {
      id = R.id.ivMasked;
      ImageView ivMasked = rootView.findViewById(id);
      if (ivMasked == null) {
        break missingId;
      }

      id = R.id.rvSeatDesc;
      RecyclerView rvSeatDesc = rootView.findViewById(id);
      if (rvSeatDesc == null) {
        break missingId;
      }

      id = R.id.tvPager;
      TextView tvPager = rootView.findViewById(id);
      if (tvPager == null) {
        break missingId;
      }

      id = R.id.tvPickTicket;
      TextView tvPickTicket = rootView.findViewById(id);
      if (tvPickTicket == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, otherwise
      // ClassCastException is thrown here.
      return new ItemDigitalCodeSeatLayoutBinding((ConstraintLayout) rootView, ivMasked, rvSeatDesc,
          tvPager, tvPickTicket);
    }
    // Converts the numeric id held at the break into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
