/*
 * Binds the ticket-code dialog layout, whose root is a LinearLayout. `inflate` builds the view
 * tree from the layout resource and passes it to `bind`. `bind` fetches nine descendants by id,
 * including two guidelines, and keeps them with the root in final fields. The holder is built only
 * once every lookup has succeeded. Otherwise `bind` throws a NullPointerException carrying the
 * resource name of the first id it could not find.
 */
package com.welrazo.piaoxingqiu.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.widgets.AutoMeasureInterceptScrollViewPager;
import com.welrazo.piaoxingqiu.ticket.R;
import com.welrazo.piaoxingqiu.ticket.widgets.TicketDigitalCodeView;

public final class DialogTicketCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TicketDigitalCodeView digitalCodeView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCodeNext;

  @NonNull
  public final ImageView ivQrCodePre;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRefreshName;

  @NonNull
  public final AutoMeasureInterceptScrollViewPager vpQRCode;

  /**
   * The constructor is private, so a holder can only be produced by `bind` after each of the nine
   * views has been located.
   */
  private DialogTicketCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TicketDigitalCodeView digitalCodeView, @NonNull ImageView ivClose,
      @NonNull ImageView ivQrCodeNext, @NonNull ImageView ivQrCodePre, @NonNull Guideline leftGuide,
      @NonNull Guideline rightGuide, @NonNull TextView tvRefresh, @NonNull TextView tvRefreshName,
      @NonNull AutoMeasureInterceptScrollViewPager vpQRCode) {
    this.root = rootView;
    this.digitalCodeView = digitalCodeView;
    this.ivClose = ivClose;
    this.ivQrCodeNext = ivQrCodeNext;
    this.ivQrCodePre = ivQrCodePre;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.tvRefresh = tvRefresh;
    this.tvRefreshName = tvRefreshName;
    this.vpQRCode = vpQRCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTicketCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a container, so the root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for resolving the root's layout attributes, and adding to it
    // happens separately below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ticket_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, with `id` then holding that id. For
    // example, if only leftGuide is absent, the four views before it are found and the error names
    // R.id.leftGuide.
    missingId: {
      id = R.id.digitalCodeView;
      TicketDigitalCodeView digitalCodeView = rootView.findViewById(id);
      if (digitalCodeView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQrCodeNext;
      ImageView ivQrCodeNext = rootView.findViewById(id);
      if (ivQrCodeNext == null) {
        break missingId;
      }

      id = R.id.ivQrCodePre;
      ImageView ivQrCodePre = rootView.findViewById(id);
      if (ivQrCodePre == null) {
        break missingId;
      }

      id = R.id.leftGuide;
      // Guidelines are views too, so they are found like any other child, and a missing one fails
      // the bind in the same way.
      Guideline leftGuide = rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.rightGuide;
      Guideline rightGuide = rootView.findViewById(id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvRefreshName;
      TextView tvRefreshName = rootView.findViewById(id);
      if (tvRefreshName == null) {
        break missingId;
      }

      id = R.id.vpQRCode;
      AutoMeasureInterceptScrollViewPager vpQRCode = rootView.findViewById(id);
      if (vpQRCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new DialogTicketCodeBinding((LinearLayout) rootView, digitalCodeView, ivClose,
          ivQrCodeNext, ivQrCodePre, leftGuide, rightGuide, tvRefresh, tvRefreshName, vpQRCode);
    }
    // The integer id is converted back to its resource name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
