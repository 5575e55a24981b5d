/*
 * Binds the show_detail_promise_layout layout, whose root is a LinearLayout, to three text views
 * and an inner LinearLayout. inflate builds the tree and passes the root to bind. bind resolves
 * each id in order and throws a NullPointerException naming the first id not found, so a returned
 * holder never contains null.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

/**
 * The root view and showPromiseLayout are held separately. bind finds showPromiseLayout with
 * findViewById, which also matches the root itself if the root carries that id.
 */
public final class ShowDetailPromiseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout's id spellings exactly, so renaming an id in the layout changes
   * these fields too.
   */
  @NonNull
  public final TextView primiseNoticketCompendateTv;

  @NonNull
  public final TextView primiseQuiklyDeliverTv;

  @NonNull
  public final TextView promiseRealTicketTv;

  @NonNull
  public final LinearLayout showPromiseLayout;

  private ShowDetailPromiseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView primiseNoticketCompendateTv, @NonNull TextView primiseQuiklyDeliverTv,
      @NonNull TextView promiseRealTicketTv, @NonNull LinearLayout showPromiseLayout) {
    this.rootView = rootView;
    this.primiseNoticketCompendateTv = primiseNoticketCompendateTv;
    this.primiseQuiklyDeliverTv = primiseQuiklyDeliverTv;
    this.promiseRealTicketTv = promiseRealTicketTv;
    this.showPromiseLayout = showPromiseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailPromiseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailPromiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root rather than the parent.
    // Attaching, when requested, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.show_detail_promise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailPromiseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the failing value. For example, if
    // promise_real_ticket_tv is absent, the first two checks pass and the third breaks with that
    // id.
    missingId: {
      id = R.id.primise_noticket_compendate_tv;
      TextView primiseNoticketCompendateTv = (TextView) rootView.findViewById(id);
      if (primiseNoticketCompendateTv == null) {
        break missingId;
      }

      id = R.id.primise_quikly_deliver_tv;
      TextView primiseQuiklyDeliverTv = (TextView) rootView.findViewById(id);
      if (primiseQuiklyDeliverTv == null) {
        break missingId;
      }

      id = R.id.promise_real_ticket_tv;
      TextView promiseRealTicketTv = (TextView) rootView.findViewById(id);
      if (promiseRealTicketTv == null) {
        break missingId;
      }

      id = R.id.showPromiseLayout;
      LinearLayout showPromiseLayout = (LinearLayout) rootView.findViewById(id);
      if (showPromiseLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root element is not a
      // LinearLayout.
      return new ShowDetailPromiseLayoutBinding((LinearLayout) rootView, primiseNoticketCompendateTv, primiseQuiklyDeliverTv, promiseRealTicketTv, showPromiseLayout);
    }
    // getResourceName converts the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
