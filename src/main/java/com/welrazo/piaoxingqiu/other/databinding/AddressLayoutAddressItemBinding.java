/*
 * Binds one address list item laid out in a ConstraintLayout: a choose image, a FlexboxLayout
 * container, six text views and a divider-like view. inflate creates the item and bind looks up
 * its nine children in a fixed order. A missing child stops binding with a NullPointerException
 * naming it. The resulting holder exposes the children as public final fields, set once by the
 * private constructor.
 */
package com.welrazo.piaoxingqiu.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.welrazo.piaoxingqiu.other.R;

public final class AddressLayoutAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivChoose;

  /**
   * Typed as FlexboxLayout from the flexbox library. The assignment in bind throws
   * ClassCastException if the layout puts a different view class at this ID.
   */
  @NonNull
  public final FlexboxLayout llReceiver;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDefaultTip;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final View viewLine;

  private AddressLayoutAddressItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivChoose, @NonNull FlexboxLayout llReceiver, @NonNull TextView tvAddress,
      @NonNull TextView tvArea, @NonNull TextView tvDefaultTip, @NonNull TextView tvEdit,
      @NonNull TextView tvPhone, @NonNull TextView tvReceiver, @NonNull View viewLine) {
    this.root = root;
    this.ivChoose = ivChoose;
    this.llReceiver = llReceiver;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvDefaultTip = tvDefaultTip;
    this.tvEdit = tvEdit;
    this.tvPhone = tvPhone;
    this.tvReceiver = tvReceiver;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddressLayoutAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressLayoutAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item's own root, which bind casts, while a non-null parent still
    // supplies layout parameters. When attachToParent is true the root is added by hand, and a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.address_layout_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressLayoutAddressItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout.
    String missingId;
    // Each name is stored before its lookup, so a break reports exactly the view that failed. If
    // tvEdit is missing, the five lookups before it pass and the message ends with tvEdit.
    missingId: {
      missingId = "ivChoose";
      ImageView ivChoose = rootView.findViewById(R.id.ivChoose);
      if (ivChoose == null) {
        break missingId;
      }

      missingId = "llReceiver";
      FlexboxLayout llReceiver = rootView.findViewById(R.id.llReceiver);
      if (llReceiver == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tvAddress);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvArea";
      TextView tvArea = rootView.findViewById(R.id.tvArea);
      if (tvArea == null) {
        break missingId;
      }

      missingId = "tvDefaultTip";
      TextView tvDefaultTip = rootView.findViewById(R.id.tvDefaultTip);
      if (tvDefaultTip == null) {
        break missingId;
      }

      missingId = "tvEdit";
      TextView tvEdit = rootView.findViewById(R.id.tvEdit);
      if (tvEdit == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tvPhone);
      if (tvPhone == null) {
        break missingId;
      }

      missingId = "tvReceiver";
      TextView tvReceiver = rootView.findViewById(R.id.tvReceiver);
      if (tvReceiver == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.viewLine);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all nine
      // lookups succeed.
      return new AddressLayoutAddressItemBinding((ConstraintLayout) rootView, ivChoose, llReceiver,
          tvAddress, tvArea, tvDefaultTip, tvEdit, tvPhone, tvReceiver, viewLine);
    }
    // Reached only by a break; a successful pass returns inside the block and never gets here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
