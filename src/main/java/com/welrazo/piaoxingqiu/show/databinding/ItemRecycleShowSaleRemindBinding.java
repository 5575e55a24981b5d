package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.util.countdown.widget.CountDownBar;
import com.welrazo.piaoxingqiu.show.R;
import com.welrazo.piaoxingqiu.show.R;

/**
 * Holds the views of item_recycle_show_sale_remind, including a CountDownBar and two Guidelines.
 */
public final class ItemRecycleShowSaleRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CountDownBar countDownBar;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ImageView grabTicketBg;

  @NonNull
  public final TextView remindText;

  @NonNull
  public final TextView showTimeText;

  private ItemRecycleShowSaleRemindBinding(@NonNull ConstraintLayout root,
      @NonNull CountDownBar countDownBar, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull ImageView grabTicketBg,
      @NonNull TextView remindText, @NonNull TextView showTimeText) {
    this.root = root;
    this.countDownBar = countDownBar;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.grabTicketBg = grabTicketBg;
    this.remindText = remindText;
    this.showTimeText = showTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecycleShowSaleRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets the layout root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_recycle_show_sale_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleShowSaleRemindBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingName;
    // Lookups run in field order. The first null one breaks to the throw, which reports that id
    // name.
    missingId: {
      missingName = "countDownBar";
      CountDownBar countDownBar = (CountDownBar) rootView.findViewById(R.id.countDownBar);
      if (countDownBar == null) {
        break missingId;
      }

      missingName = "glLeft";
      // Guideline is a ConstraintLayout helper that is never drawn. The cast requires the view
      // under this id to be one.
      Guideline leftGuideline = (Guideline) rootView.findViewById(R.id.glLeft);
      if (leftGuideline == null) {
        break missingId;
      }

      missingName = "glRight";
      Guideline rightGuideline = (Guideline) rootView.findViewById(R.id.glRight);
      if (rightGuideline == null) {
        break missingId;
      }

      // The reported name is ivGrabTicketBg, but the id is iv_grab_ticket_bg.
      missingName = "ivGrabTicketBg";
      ImageView grabTicketBg = (ImageView) rootView.findViewById(R.id.iv_grab_ticket_bg);
      if (grabTicketBg == null) {
        break missingId;
      }

      missingName = "tvRemind";
      TextView remindText = (TextView) rootView.findViewById(R.id.tvRemind);
      if (remindText == null) {
        break missingId;
      }

      missingName = "tvShowTime";
      TextView showTimeText = (TextView) rootView.findViewById(R.id.tvShowTime);
      if (showTimeText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found.
      return new ItemRecycleShowSaleRemindBinding((ConstraintLayout) rootView, countDownBar,
          leftGuideline, rightGuideline, grabTicketBg, remindText, showTimeText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
