/*
 * Binds the coupon-exchange fragment layout: a LinearLayout root with a code input field and
 * confirm and title text views. inflate inflates the layout detached, adds it to the parent only
 * when asked, and then calls bind. bind looks up the three ids in order and constructs the binding
 * only when all are found; otherwise it throws.
 */
package com.priberel.piaoxinqiu.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priberel.piaoxinqiu.coupon.R;

public final class FragmentCouponExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCouponCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private FragmentCouponExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCouponCode, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCouponCode = etCouponCode;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded, so a true attachToParent relies on parent being non-null for the
    // addView that follows.
    View root = inflater.inflate(R.layout.fragment_coupon_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponExchangeBinding bind(@NonNull View rootView) {
    // Name of the first view that is not found, used in the exception message
    String missingId;
    // Each assignment to missingId precedes its lookup, so the thrown message names the first
    // absent id. A layout without etCouponCode reports "etCouponCode" even if the other two are
    // also absent.
    missingView: {
      missingId = "etCouponCode";
      EditText etCouponCode = rootView.findViewById(R.id.etCouponCode);
      if (etCouponCode == null) {
        break missingView;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingView;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingView;
      }

      // Succeeds only when the root is a LinearLayout; other root types throw ClassCastException.
      return new FragmentCouponExchangeBinding((LinearLayout) rootView, etCouponCode, tvConfirm,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
