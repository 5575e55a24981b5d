/*
 * Holds typed references to the views of the item_recycle_ticket_top_remind layout, whose root is
 * a ConstraintLayout. Callers get an instance from inflate, which inflates the layout and hands
 * its root to bind, or by calling bind on a view hierarchy they already have. bind looks up seven
 * child views by id and throws a NullPointerException naming the first one it cannot find, so
 * every public field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.ticket.R;
import com.welrazo.piaoxingqiu.ticket.widgets.DividerView;

public final class ItemRecycleTicketTopRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTimeAnchor;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DividerView vTimeLine;

  /**
   * Only bind calls this, and only after each view has been found, so no argument here is null.
   */
  private ItemRecycleTicketTopRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTimeAnchor, @NonNull Guideline leftGuide, @NonNull Guideline rightGuide,
      @NonNull Space topSpace, @NonNull TextView tvHome, @NonNull TextView tvTitle,
      @NonNull DividerView vTimeLine) {
    this.rootView = rootView;
    this.ivTimeAnchor = ivTimeAnchor;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.topSpace = topSpace;
    this.tvHome = tvHome;
    this.tvTitle = tvTitle;
    this.vTimeLine = vTimeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleTicketTopRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleTicketTopRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than parent; parent still supplies matching LayoutParams, and attaching happens below only
    // when asked.
    View root = inflater.inflate(R.layout.item_recycle_ticket_top_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleTicketTopRemindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ivTimeAnchor;
      ImageView ivTimeAnchor = rootView.findViewById(id);
      if (ivTimeAnchor == null) {
        break missingId;
      }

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

      id = R.id.topSpace;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTimeLine;
      DividerView vTimeLine = rootView.findViewById(id);
      if (vTimeLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout; each
      // findViewById result above is likewise cast to its variable's type on assignment.
      return new ItemRecycleTicketTopRemindBinding((ConstraintLayout) rootView, ivTimeAnchor,
          leftGuide, rightGuide, topSpace, tvHome, tvTitle, vTimeLine);
    }
    // Reached only after a break, when id holds the first id in lookup order that had no view;
    // getResourceName turns that int into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
