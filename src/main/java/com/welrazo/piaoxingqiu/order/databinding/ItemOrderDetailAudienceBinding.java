/*
 * Binds R.layout.item_order_detail_audience, a ConstraintLayout holding a name text and an
 * ID-type-and-code text. Both inflate methods create the layout and pass its top view to bind.
 * bind requires both text views to be present and returns them with the root.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;
import com.welrazo.piaoxingqiu.order.R;

public final class ItemOrderDetailAudienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvIdTypeAndCode;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemOrderDetailAudienceBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvIdTypeAndCode, @NonNull AppCompatTextView tvName) {
    this.root = root;
    this.tvIdTypeAndCode = tvIdTypeAndCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOrderDetailAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters from it. A true
    // attachToParent adds the view by hand and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_order_detail_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailAudienceBinding bind(@NonNull View rootView) {
    // A lookup that comes back null breaks out and reports the missing view's name.
    String missing;
    // If R.id.tvIdTypeAndCode is absent, the message names tvIdTypeAndCode and tvName is never
    // looked up.
    missingId: {
      missing = "tvIdTypeAndCode";
      AppCompatTextView tvIdTypeAndCode = rootView.findViewById(R.id.tvIdTypeAndCode);
      if (tvIdTypeAndCode == null) {
        break missingId;
      }

      missing = "tvName";
      AppCompatTextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // A ClassCastException follows when the top view is not a ConstraintLayout.
      return new ItemOrderDetailAudienceBinding((ConstraintLayout) rootView, tvIdTypeAndCode, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
