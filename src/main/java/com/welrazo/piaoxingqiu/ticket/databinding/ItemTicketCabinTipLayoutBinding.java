/*
 * Wraps the item_ticket_cabin_tip_layout layout, whose root view is a single TextView, so the
 * binding needs no child lookups and has no missing-view path.
 */
package com.welrazo.piaoxingqiu.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.ticket.R;

public final class ItemTicketCabinTipLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTip;

  private ItemTicketCabinTipLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketCabinTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketCabinTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_cabin_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketCabinTipLayoutBinding bind(@NonNull View rootView) {
        // A null root fails at once with a NullPointerException whose message is just rootView,
        // before the cast below is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
    // tvTip is the root itself, so both fields point to the same TextView, and a root of any other
    // type throws ClassCastException here.
    TextView tvTip = (TextView) rootView;

    return new ItemTicketCabinTipLayoutBinding((TextView) rootView, tvTip);
  }
}
