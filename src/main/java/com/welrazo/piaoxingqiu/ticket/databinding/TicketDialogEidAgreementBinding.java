/*
 * Holds typed references to the views of the ticket_dialog_eid_agreement layout, a
 * ConstraintLayout holding a CheckBox and five TextViews, among them ones named confirm and
 * reject. Either inflate path ends in bind, which searches rootView and its descendants by id,
 * stops at the first id with no view, and reports it through a NullPointerException built from the
 * resource name. A binding is returned only when all six views exist, and its fields never change
 * afterwards.
 */
package com.welrazo.piaoxingqiu.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.ticket.R;

public final class TicketDialogEidAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreemenTv;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView reject;

  @NonNull
  public final TextView titleTv;

  private TicketDialogEidAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreemenTv, @NonNull CheckBox agreementCheckBox, @NonNull TextView confirm,
      @NonNull TextView contentTv, @NonNull TextView reject, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.agreemenTv = agreemenTv;
    this.agreementCheckBox = agreementCheckBox;
    this.confirm = confirm;
    this.contentTv = contentTv;
    this.reject = reject;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDialogEidAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketDialogEidAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticket_dialog_eid_agreement, parent, false);
    // Attaching by addView after inflation, rather than through the inflater, keeps root pointing
    // at the layout's own root, so bind sees the ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDialogEidAgreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.agreemenTv;
      TextView agreemenTv = rootView.findViewById(id);
      if (agreemenTv == null) {
        break missingId;
      }

      id = R.id.agreementCheckBox;
      // findViewById's generic return is cast to CheckBox on assignment, so a view with this id of
      // another type throws ClassCastException instead of reaching the null check.
      CheckBox agreementCheckBox = rootView.findViewById(id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView reject = rootView.findViewById(id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new TicketDialogEidAgreementBinding((ConstraintLayout) rootView, agreemenTv,
          agreementCheckBox, confirm, contentTv, reject, titleTv);
    }
    // id still holds the value set just before the failing lookup, e.g. R.id.confirm when
    // agreemenTv and agreementCheckBox were found but confirm was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
