/*
 * Wraps the inflated fragment_ticket_cabin_list layout in typed final fields, built only through
 * bind after every required view has been found. Both inflate overloads delegate to bind, which
 * either returns a complete instance or throws, naming the first missing id.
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

import com.hjq.bar.TitleBar;
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView;
import com.welrazo.piaoxingqiu.ticket.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The private constructor means callers get instances only through bind or inflate; getRoot
 * returns the ConstraintLayout at the top.
 */
public final class FragmentTicketCabinListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bindOuterTicket;

  @NonNull
  public final MultiStateView msvTicketList;

  @NonNull
  public final RecyclerView rvTicket;

  @NonNull
  public final SmartRefreshLayout srlytTicketList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  private FragmentTicketCabinListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bindOuterTicket, @NonNull MultiStateView msvTicketList,
      @NonNull RecyclerView rvTicket, @NonNull SmartRefreshLayout srlytTicketList,
      @NonNull TitleBar titleBar, @NonNull TextView tvCustomer, @NonNull TextView tvNotice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bindOuterTicket = bindOuterTicket;
    this.msvTicketList = msvTicketList;
    this.rvTicket = rvTicket;
    this.srlytTicketList = srlytTicketList;
    this.titleBar = titleBar;
    this.tvCustomer = tvCustomer;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketCabinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketCabinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root; when attaching, the parent only
    // supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.fragment_ticket_cabin_list, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout or the final cast throws ClassCastException; lookups go in
   * field order and stop at the first miss.
   */
  @NonNull
  public static FragmentTicketCabinListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bindOuterTicket;
      ImageView bindOuterTicket = rootView.findViewById(id);
      if (bindOuterTicket == null) {
        break missingId;
      }

      // The field is camelCase but the resource id is msv_ticket_list; an error here names the
      // resource id, not the field.
      id = R.id.msv_ticket_list;
      MultiStateView msvTicketList = rootView.findViewById(id);
      if (msvTicketList == null) {
        break missingId;
      }

      id = R.id.rvTicket;
      RecyclerView rvTicket = rootView.findViewById(id);
      if (rvTicket == null) {
        break missingId;
      }

      id = R.id.srlyt_ticket_list;
      SmartRefreshLayout srlytTicketList = rootView.findViewById(id);
      if (srlytTicketList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new FragmentTicketCabinListBinding((ConstraintLayout) rootView, bindOuterTicket,
          msvTicketList, rvTicket, srlytTicketList, titleBar, tvCustomer, tvNotice, tvTitle);
    }
    // id still holds the failing lookup's id, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
