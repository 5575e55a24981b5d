/*
 * Gives typed access to the eight child views of the item_recycle_ticket_order layout. inflate
 * builds the view tree and hands its root to bind. bind finds each child by id in a fixed order
 * and either builds the object or throws, naming the first id that was absent. getRoot returns the
 * ConstraintLayout root.
 */
package com.welrazo.piaoxingqiu.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.ticket.R;
import com.welrazo.piaoxingqiu.ticket.R;

/**
 * All fields are final and non-null once bind returns. The three Guidelines are invisible anchors
 * that the other views are positioned against.
 */
public final class ItemRecycleTicketOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final SimpleDraweeView sdvPoster;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView tvCreateOrderTime;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvSessionTime;

  @NonNull
  public final TextView tvShowName;

  private ItemRecycleTicketOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftGuide, @NonNull Guideline rightGuide,
      @NonNull SimpleDraweeView sdvPoster, @NonNull Guideline topGuide,
      @NonNull TextView tvCreateOrderTime, @NonNull TextView tvPriceDesc,
      @NonNull TextView tvSessionTime, @NonNull TextView tvShowName) {
    this.rootView = rootView;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.sdvPoster = sdvPoster;
    this.topGuide = topGuide;
    this.tvCreateOrderTime = tvCreateOrderTime;
    this.tvPriceDesc = tvPriceDesc;
    this.tvSessionTime = tvSessionTime;
    this.tvShowName = tvShowName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done by addView below so that root
    // stays the inflated view, not the parent.
    View root = inflater.inflate(R.layout.item_recycle_ticket_order, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleTicketOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Lookups run in the order below. With both tvPriceDesc and tvShowName missing, the exception
    // names tvPriceDesc.
    missingId: {
      id = R.id.leftGuide;
      Guideline leftGuide = rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.rightGuide;
      Guideline rightGuide = rootView.findViewById(id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.sdvPoster;
      SimpleDraweeView sdvPoster = rootView.findViewById(id);
      if (sdvPoster == null) {
        break missingId;
      }

      id = R.id.topGuide;
      Guideline topGuide = rootView.findViewById(id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.tvCreateOrderTime;
      TextView tvCreateOrderTime = rootView.findViewById(id);
      if (tvCreateOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPriceDesc;
      TextView tvPriceDesc = rootView.findViewById(id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvSessionTime;
      TextView tvSessionTime = rootView.findViewById(id);
      if (tvSessionTime == null) {
        break missingId;
      }

      id = R.id.tvShowName;
      TextView tvShowName = rootView.findViewById(id);
      if (tvShowName == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout. The arguments must follow the
      // constructor's parameter order.
      return new ItemRecycleTicketOrderBinding((ConstraintLayout) rootView, leftGuide, rightGuide,
          sdvPoster, topGuide, tvCreateOrderTime, tvPriceDesc, tvSessionTime, tvShowName);
    }
    // The message carries the resource name, in the form package:id/name, of the first id not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
