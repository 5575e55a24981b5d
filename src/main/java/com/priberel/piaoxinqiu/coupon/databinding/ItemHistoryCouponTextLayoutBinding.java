/*
 * Wraps a layout whose root is a single TextView and exposes it as customText. The inflate
 * overloads hand the new view to bind, which throws a NullPointerException naming customText if
 * the expected ID is not found.
 */
package com.priberel.piaoxinqiu.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priberel.piaoxinqiu.coupon.R;

public final class ItemHistoryCouponTextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView customText;

  private ItemHistoryCouponTextLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView customText) {
    this.rootView = rootView;
    this.customText = customText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryCouponTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryCouponTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_coupon_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryCouponTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.custom_text;
      // A TextView has no children, so View.findViewById can match only the root itself; on
      // success customText and rootView are therefore the same object.
      TextView customText = rootView.findViewById(id);
      if (customText == null) {
        missingId = "customText";
        break missingId;
      }

      // Reached only after the ID matched; the root given to bind must be a TextView, or this cast
      // throws ClassCastException.
      return new ItemHistoryCouponTextLayoutBinding((TextView) rootView, customText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
