/*
 * Holds typed references to fifteen views of a FrameLayout-rooted tree: a Barrier, two
 * ConstraintLayouts, two CountDownBars, an ImageView, a plain View, two SimpleDraweeViews and six
 * TextViews. inflate creates the tree and calls bind, which looks up each id in the order the
 * fields are declared. It throws NullPointerException naming the first id that is absent. The
 * constructor is private and only bind calls it, so every field of a built instance refers to a
 * view found in the tree. Views that come in pairs, one with an Once suffix, are separate lookups,
 * so both members of a pair must exist.
 */
package com.welrazo.piaoxingqiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.R;
import com.welrazo.piaoxingqiu.app.util.countdown.widget.CountDownBar;

public final class ItemApproachLayoutBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * A Barrier is found like any other view, so it too must be in the tree for bind to succeed.
   */
  @NonNull public final Barrier barrierShow;

  @NonNull public final ConstraintLayout clFirstShow;

  @NonNull public final ConstraintLayout clRegular;

  @NonNull public final CountDownBar countDownBar;

  @NonNull public final CountDownBar countDownBarOnce;

  @NonNull public final ImageView ivPoint;

  /**
   * Declared as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull public final View line;

  @NonNull public final SimpleDraweeView sdvPoster;

  @NonNull public final SimpleDraweeView sdvPosterOnce;

  @NonNull public final TextView tvShowName;

  @NonNull public final TextView tvSubShowTimeDesc;

  @NonNull public final TextView tvSubShowTimeDescOnce;

  @NonNull public final TextView tvTicket;

  @NonNull public final TextView tvTicketCabin;

  @NonNull public final TextView tvVenue;

  /**
   * Takes sixteen arguments in the same order as the fields. bind must pass them in this order,
   * since several share a type and a swap would still compile.
   */
  private ItemApproachLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierShow, @NonNull ConstraintLayout clFirstShow,
      @NonNull ConstraintLayout clRegular, @NonNull CountDownBar countDownBar,
      @NonNull CountDownBar countDownBarOnce, @NonNull ImageView ivPoint, @NonNull View line,
      @NonNull SimpleDraweeView sdvPoster, @NonNull SimpleDraweeView sdvPosterOnce,
      @NonNull TextView tvShowName, @NonNull TextView tvSubShowTimeDesc,
      @NonNull TextView tvSubShowTimeDescOnce, @NonNull TextView tvTicket,
      @NonNull TextView tvTicketCabin, @NonNull TextView tvVenue) {
    this.rootView = rootView;
    this.barrierShow = barrierShow;
    this.clFirstShow = clFirstShow;
    this.clRegular = clRegular;
    this.countDownBar = countDownBar;
    this.countDownBarOnce = countDownBarOnce;
    this.ivPoint = ivPoint;
    this.line = line;
    this.sdvPoster = sdvPoster;
    this.sdvPosterOnce = sdvPosterOnce;
    this.tvShowName = tvShowName;
    this.tvSubShowTimeDesc = tvSubShowTimeDesc;
    this.tvSubShowTimeDescOnce = tvSubShowTimeDescOnce;
    this.tvTicket = tvTicket;
    this.tvTicketCabin = tvTicketCabin;
    this.tvVenue = tvVenue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApproachLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApproachLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the tree's own root. With attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_approach_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApproachLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before the lookup, so on a break id holds the first id that found
    // nothing. For example, if only tv_ticket is absent, the twelve earlier lookups succeed and
    // the exception names tv_ticket.
    missingId: {
      id = R.id.barrier_show;
      Barrier barrierShow = rootView.findViewById(id);
      if (barrierShow == null) {
        break missingId;
      }

      id = R.id.cl_first_show;
      ConstraintLayout clFirstShow = rootView.findViewById(id);
      if (clFirstShow == null) {
        break missingId;
      }

      id = R.id.cl_regular;
      ConstraintLayout clRegular = rootView.findViewById(id);
      if (clRegular == null) {
        break missingId;
      }

      // Ids are matched exactly, so countDownBar and countDownBarOnce must carry these camel case
      // names in the layout, unlike the snake case ids around them.
      id = R.id.countDownBar;
      CountDownBar countDownBar = rootView.findViewById(id);
      if (countDownBar == null) {
        break missingId;
      }

      id = R.id.countDownBarOnce;
      CountDownBar countDownBarOnce = rootView.findViewById(id);
      if (countDownBarOnce == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      // findViewById returns the first match in the subtree, including the root itself, so an id
      // reused elsewhere in the tree would bind that view instead.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sdv_poster;
      SimpleDraweeView sdvPoster = rootView.findViewById(id);
      if (sdvPoster == null) {
        break missingId;
      }

      id = R.id.sdv_poster_once;
      SimpleDraweeView sdvPosterOnce = rootView.findViewById(id);
      if (sdvPosterOnce == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = rootView.findViewById(id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_sub_show_time_desc;
      TextView tvSubShowTimeDesc = rootView.findViewById(id);
      if (tvSubShowTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_sub_show_time_desc_once;
      TextView tvSubShowTimeDescOnce = rootView.findViewById(id);
      if (tvSubShowTimeDescOnce == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = rootView.findViewById(id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tv_ticket_cabin;
      TextView tvTicketCabin = rootView.findViewById(id);
      if (tvTicketCabin == null) {
        break missingId;
      }

      id = R.id.tv_venue;
      TextView tvVenue = rootView.findViewById(id);
      if (tvVenue == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, throwing ClassCastException for any other root class. The
      // arguments follow the constructor's order.
      return new ItemApproachLayoutBinding((FrameLayout) rootView, barrierShow, clFirstShow,
          clRegular, countDownBar, countDownBarOnce, ivPoint, line, sdvPoster, sdvPosterOnce,
          tvShowName, tvSubShowTimeDesc, tvSubShowTimeDescOnce, tvTicket, tvTicketCabin, tvVenue);
    }
    // Only reached after a break; the resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
