/*
 * Inflates or wraps the item_ensure_buy_adjustview_seat layout and exposes its LinearLayout root,
 * one ImageView and one TextView as final fields. Both inflate overloads end in bind, which
 * requires both IDs to be present before constructing the binding. If either is missing, a
 * NullPointerException naming that ID is thrown instead.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;

public final class ItemEnsureBuyAdjustviewSeatBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns it so the caller can add it to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSeatIcon;

  @NonNull
  public final TextView tvSeatDesc;

  private ItemEnsureBuyAdjustviewSeatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSeatIcon, @NonNull TextView tvSeatDesc) {
    this.rootView = rootView;
    this.ivSeatIcon = ivSeatIcon;
    this.tvSeatDesc = tvSeatDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnsureBuyAdjustviewSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnsureBuyAdjustviewSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout params; attach is false so the seat item root is
    // returned for bind to search.
    View root = inflater.inflate(R.layout.item_ensure_buy_adjustview_seat, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when asked to attach but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnsureBuyAdjustviewSeatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Checked before the text view, so if both are missing the icon's ID is the one reported.
      id = R.id.ivSeatIcon;
      ImageView ivSeatIcon = rootView.findViewById(id);
      if (ivSeatIcon == null) {
        break missingId;
      }

      id = R.id.tvSeatDesc;
      TextView tvSeatDesc = rootView.findViewById(id);
      if (tvSeatDesc == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemEnsureBuyAdjustviewSeatBinding((LinearLayout) rootView, ivSeatIcon, tvSeatDesc);
    }
    // id names the lookup that failed, since the break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
