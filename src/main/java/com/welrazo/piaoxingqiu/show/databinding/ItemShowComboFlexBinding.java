/*
 * Binds the item_show_combo_flex layout, whose root is a FlexboxLayout from the Google flexbox
 * library, to three TextViews: tvDisplay, tvExplanation and tvTag. Inflating through either
 * inflate method and binding an existing root both end in the same checks in bind, which returns
 * an instance only when all three are present.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.welrazo.piaoxingqiu.show.R;

public final class ItemShowComboFlexBinding implements ViewBinding {
  /**
   * Typed as FlexboxLayout, so getRoot returns it without a cast; bind casts the passed view and
   * fails if the layout's root is another class.
   */
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final TextView tvDisplay;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvTag;

  private ItemShowComboFlexBinding(@NonNull FlexboxLayout rootView, @NonNull TextView tvDisplay,
      @NonNull TextView tvExplanation, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvDisplay = tvDisplay;
    this.tvExplanation = tvExplanation;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowComboFlexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowComboFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the root is added by the addView below;
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_show_combo_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowComboFlexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tvDisplay;
      TextView tvDisplay = rootView.findViewById(id);
      if (tvDisplay == null) {
        break missingId;
      }

      id = R.id.tvExplanation;
      TextView tvExplanation = rootView.findViewById(id);
      if (tvExplanation == null) {
        break missingId;
      }

      // Third and last check; a layout with tvDisplay and tvExplanation but no tvTag reaches the
      // break with id set to R.id.tvTag.
      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemShowComboFlexBinding((FlexboxLayout) rootView, tvDisplay, tvExplanation,
          tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
