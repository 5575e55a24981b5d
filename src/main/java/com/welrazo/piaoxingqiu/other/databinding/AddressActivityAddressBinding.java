/*
 * Binds the address list screen layout, which combines a TitleBar, a SmartRefreshLayout, a
 * MultiStateView, a RecyclerView of addresses and two text views. inflate produces the root, and
 * bind resolves the six children in order. The holder is built only when all six are present;
 * otherwise bind throws a NullPointerException naming the first one absent.
 */
package com.welrazo.piaoxingqiu.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView;
import com.welrazo.piaoxingqiu.other.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AddressActivityAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView address;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final SmartRefreshLayout pullrefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAddAddress;

  private AddressActivityAddressBinding(@NonNull LinearLayout root, @NonNull RecyclerView address,
      @NonNull MultiStateView multiStateView, @NonNull SmartRefreshLayout pullrefreshLayout,
      @NonNull TitleBar titleBar, @NonNull TextView titleTv, @NonNull TextView tvAddAddress) {
    this.root = root;
    this.address = address;
    this.multiStateView = multiStateView;
    this.pullrefreshLayout = pullrefreshLayout;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.tvAddAddress = tvAddAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddressActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, so bind receives the layout
    // itself. addView then attaches it when requested, and a null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.address_activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressActivityAddressBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout.
    String missingId;
    // missingId is set before each lookup and a null result breaks out. If titleBar is missing,
    // address, multiStateView and pullrefreshLayout pass and the thrown message ends with
    // titleBar.
    missingId: {
      missingId = "address";
      // Each assignment narrows findViewById's result to the declared type. If the layout puts
      // another view class at this ID, the assignment fails with ClassCastException rather than
      // reporting it as missing.
      RecyclerView address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      missingId = "multiStateView";
      MultiStateView multiStateView = rootView.findViewById(R.id.multiStateView);
      if (multiStateView == null) {
        break missingId;
      }

      missingId = "pullrefreshLayout";
      SmartRefreshLayout pullrefreshLayout = rootView.findViewById(R.id.pullrefreshLayout);
      if (pullrefreshLayout == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "tvAddAddress";
      TextView tvAddAddress = rootView.findViewById(R.id.tvAddAddress);
      if (tvAddAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new AddressActivityAddressBinding((LinearLayout) rootView, address, multiStateView,
          pullrefreshLayout, titleBar, titleTv, tvAddAddress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
