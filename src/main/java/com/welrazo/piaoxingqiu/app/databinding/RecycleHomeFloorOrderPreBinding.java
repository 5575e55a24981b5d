/*
 * Holds typed references to the fourteen child views of the recycle_home_floor_order_pre layout,
 * whose root is a ConstraintLayout. Either inflate overload builds the view tree and hands it to
 * bind. bind resolves every child by id and either returns a filled-in binding or throws a
 * NullPointerException naming the first id it could not find. The binding keeps no state besides
 * these final view references, so a returned instance never holds a null field.
 */
package com.welrazo.piaoxingqiu.app.databinding;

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

import com.welrazo.piaoxingqiu.app.R;
import com.welrazo.piaoxingqiu.app.util.countdown.widget.CountDownBar;

public final class RecycleHomeFloorOrderPreBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final CountDownBar countDownBar;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final ImageView posterIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView toPayBtn;

  /**
   * The three Guideline fields carry no content, yet bind still requires each one, so removing one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvShowCity;

  @NonNull
  public final TextView venueName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private RecycleHomeFloorOrderPreBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeIv,
      @NonNull TextView contentTv, @NonNull CountDownBar countDownBar, @NonNull Guideline leftGuide,
      @NonNull ImageView posterIv, @NonNull TextView priceTv, @NonNull Guideline rightGuide,
      @NonNull TextView statusTv, @NonNull TextView titleTv, @NonNull TextView toPayBtn,
      @NonNull Guideline topGuide, @NonNull TextView tvCount, @NonNull TextView tvShowCity,
      @NonNull TextView venueName) {
    this.root = root;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.countDownBar = countDownBar;
    this.leftGuide = leftGuide;
    this.posterIv = posterIv;
    this.priceTv = priceTv;
    this.rightGuide = rightGuide;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
    this.toPayBtn = toPayBtn;
    this.topGuide = topGuide;
    this.tvCount = tvCount;
    this.tvShowCity = tvShowCity;
    this.venueName = venueName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecycleHomeFloorOrderPreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not applied and the view is not
    // attached; callers add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleHomeFloorOrderPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested. The parent is still used
    // to build the root's layout params, and attaching happens below through addView, so bind
    // always receives the inflated root rather than the parent that inflate would otherwise
    // return.
    View root = inflater.inflate(R.layout.recycle_home_floor_order_pre, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleHomeFloorOrderPreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and landing on
    // the throw with id still set to the failed lookup. Lookups run in field order, so if posterIv
    // and tvCount were both absent, only posterIv's id would be reported.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.countDownBar;
      CountDownBar countDownBar = rootView.findViewById(id);
      if (countDownBar == null) {
        break missingId;
      }

      id = R.id.leftGuide;
      Guideline leftGuide = rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.posterIv;
      ImageView posterIv = rootView.findViewById(id);
      if (posterIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.rightGuide;
      Guideline rightGuide = rootView.findViewById(id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toPayBtn;
      TextView toPayBtn = rootView.findViewById(id);
      if (toPayBtn == null) {
        break missingId;
      }

      id = R.id.topGuide;
      Guideline topGuide = rootView.findViewById(id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvShowCity;
      TextView tvShowCity = rootView.findViewById(id);
      if (tvShowCity == null) {
        break missingId;
      }

      id = R.id.venueName;
      TextView venueName = rootView.findViewById(id);
      if (venueName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException even though every child was found.
      return new RecycleHomeFloorOrderPreBinding((ConstraintLayout) rootView, closeIv, contentTv,
          countDownBar, leftGuide, posterIv, priceTv, rightGuide, statusTv, titleTv, toPayBtn,
          topGuide, tvCount, tvShowCity, venueName);
    }
    // Reached only through a break, so id is the id of a view findViewById did not find;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
