/*
 * Wraps the views of a sale reminder item, including a countdown bar and two guidelines, in typed
 * final fields. inflate inflates the layout detached, adds it to the parent only on request, then
 * calls bind. bind resolves six children by id in declaration order and casts each to its field
 * type. The first missing view stops the process with a NullPointerException naming it; otherwise
 * the root is cast to ConstraintLayout and wrapped.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.util.countdown.widget.CountDownBar;
import com.welrazo.piaoxingqiu.show.R;
import com.welrazo.piaoxingqiu.show.R;

public final class ItemRecycleShowSaleRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A CountDownBar from the app module's countdown widget package, so that module's widget must be
   * the view under this id.
   */
  @NonNull
  public final CountDownBar countDownBar;

  /**
   * glLeft and glRight are required like any visible view; a layout without either guideline fails
   * in bind.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ImageView ivGrabTicketBg;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvShowTime;

  /**
   * Private; bind calls it only after all six lookups returned non-null views.
   */
  private ItemRecycleShowSaleRemindBinding(@NonNull ConstraintLayout root,
      @NonNull CountDownBar countDownBar, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull ImageView ivGrabTicketBg,
      @NonNull TextView tvRemind, @NonNull TextView tvShowTime) {
    this.root = root;
    this.countDownBar = countDownBar;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.ivGrabTicketBg = ivGrabTicketBg;
    this.tvRemind = tvRemind;
    this.tvShowTime = tvShowTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecycleShowSaleRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return the item root itself; attachToParent true with a
    // null parent fails at addView.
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
    // A break from this block skips construction and reaches the throw with missingName naming the
    // failed lookup.
    missingId: {
      missingName = "countDownBar";
      CountDownBar countDownBar = (CountDownBar) rootView.findViewById(R.id.countDownBar);
      if (countDownBar == null) {
        break missingId;
      }

      missingName = "glLeft";
      Guideline glLeft = (Guideline) rootView.findViewById(R.id.glLeft);
      if (glLeft == null) {
        break missingId;
      }

      missingName = "glRight";
      Guideline glRight = (Guideline) rootView.findViewById(R.id.glRight);
      if (glRight == null) {
        break missingId;
      }

      // The id is iv_grab_ticket_bg, while a missing view is reported under the field name
      // ivGrabTicketBg.
      missingName = "ivGrabTicketBg";
      ImageView ivGrabTicketBg = (ImageView) rootView.findViewById(R.id.iv_grab_ticket_bg);
      if (ivGrabTicketBg == null) {
        break missingId;
      }

      missingName = "tvRemind";
      TextView tvRemind = (TextView) rootView.findViewById(R.id.tvRemind);
      if (tvRemind == null) {
        break missingId;
      }

      missingName = "tvShowTime";
      TextView tvShowTime = (TextView) rootView.findViewById(R.id.tvShowTime);
      if (tvShowTime == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups succeed.
      return new ItemRecycleShowSaleRemindBinding((ConstraintLayout) rootView, countDownBar,
          glLeft, glRight, ivGrabTicketBg, tvRemind, tvShowTime);
    }
    // Example: without glRight, countDownBar and glLeft are found, the third lookup breaks, and
    // the message ends in glRight.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
