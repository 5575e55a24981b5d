/*
 * Binds the item_show_combo layout, rooted in a LinearLayout, to a ViewFlipper and a TextView.
 * bind looks up comboFlipper first and nextTv second, so if both are missing the error names
 * comboFlipper.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

public final class ItemShowComboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a ViewFlipper, so callers get its flipping methods without casting; a view of another
   * class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final ViewFlipper comboFlipper;

  @NonNull
  public final TextView nextTv;

  private ItemShowComboBinding(@NonNull LinearLayout rootView, @NonNull ViewFlipper comboFlipper,
      @NonNull TextView nextTv) {
    this.rootView = rootView;
    this.comboFlipper = comboFlipper;
    this.nextTv = nextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens separately below and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_show_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowComboBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.comboFlipper;
      ViewFlipper comboFlipper = rootView.findViewById(id);
      if (comboFlipper == null) {
        break missingId;
      }

      id = R.id.nextTv;
      TextView nextTv = rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      // Both lookups returned non-null; the LinearLayout cast is the only check on the root's
      // class.
      return new ItemShowComboBinding((LinearLayout) rootView, comboFlipper, nextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
