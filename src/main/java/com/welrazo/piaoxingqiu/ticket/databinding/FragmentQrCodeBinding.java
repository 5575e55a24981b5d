/*
 * Binds the QR-code fragment layout, whose root view is itself a TicketQrCodeView, and no children
 * are looked up. `bind` just casts the root, so the holder's two fields refer to the same object.
 */
package com.welrazo.piaoxingqiu.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.ticket.R;
import com.welrazo.piaoxingqiu.ticket.widgets.TicketQrCodeView;

import java.util.Objects;

public final class FragmentQrCodeBinding implements ViewBinding {
  @NonNull
  private final TicketQrCodeView root;

  @NonNull
  public final TicketQrCodeView qrCodeView;

  private FragmentQrCodeBinding(@NonNull TicketQrCodeView rootView,
      @NonNull TicketQrCodeView qrCodeView) {
    this.root = rootView;
    this.qrCodeView = qrCodeView;
  }

  @Override
  @NonNull
  public TicketQrCodeView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached and with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeBinding bind(@NonNull View rootView) {
    // Given null, this fails fast with a NullPointerException whose message is "rootView", before
    // the cast is attempted.
    Objects.requireNonNull(rootView, "rootView");

    // This throws ClassCastException if the root is any other view type, and the same reference
    // backs both `getRoot` and `qrCodeView`.
    TicketQrCodeView qrCodeView = (TicketQrCodeView) rootView;

    return new FragmentQrCodeBinding((TicketQrCodeView) rootView, qrCodeView);
  }
}
