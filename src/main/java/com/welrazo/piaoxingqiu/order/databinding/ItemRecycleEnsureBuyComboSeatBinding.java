/*
 * Binds the LinearLayout-rooted R.layout.item_recycle_ensure_buy_combo_seat tree to two typed
 * fields, the RecyclerView rvComboSeat and the TextView tvComboName. Either inflate overload ends
 * in bind, which checks rvComboSeat before tvComboName and throws if either is absent.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;
import com.welrazo.piaoxingqiu.order.R;

public final class ItemRecycleEnsureBuyComboSeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvComboSeat;

  @NonNull
  public final TextView tvComboName;

  private ItemRecycleEnsureBuyComboSeatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvComboSeat, @NonNull TextView tvComboName) {
    this.rootView = rootView;
    this.rvComboSeat = rvComboSeat;
    this.tvComboName = tvComboName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleEnsureBuyComboSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleEnsureBuyComboSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_ensure_buy_combo_seat, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleEnsureBuyComboSeatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.rvComboSeat;
      RecyclerView rvComboSeat = rootView.findViewById(id);
      if (rvComboSeat == null) {
        break missingId;
      }

      id = R.id.tvComboName;
      TextView tvComboName = rootView.findViewById(id);
      if (tvComboName == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. A root of another type passes both lookups
      // but then fails with a ClassCastException.
      return new ItemRecycleEnsureBuyComboSeatBinding((LinearLayout) rootView, rvComboSeat,
          tvComboName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
