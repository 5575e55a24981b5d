/*
 * Binds a FAQ item layout to typed fields for a FlexboxLayout, an icon and a label. inflate
 * inflates detached, optionally attaches to the parent, then calls bind. bind looks up three
 * children in order and throws at the first missing one. Field names differ from the ids they come
 * from, and error messages use the id names.
 */
package com.welrazo.piaoxingqiu.show.databinding;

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
import com.welrazo.piaoxingqiu.show.R;
import com.welrazo.piaoxingqiu.show.R;

public final class ItemRecycleShowDetailFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FlexboxLayout faqFlex;

  @NonNull
  public final ImageView faqIcon;

  @NonNull
  public final TextView faqText;

  /**
   * Private; bind is the only caller and passes the root plus three non-null children.
   */
  private ItemRecycleShowDetailFaqBinding(@NonNull ConstraintLayout root,
      @NonNull FlexboxLayout faqFlex, @NonNull ImageView faqIcon, @NonNull TextView faqText) {
    this.root = root;
    this.faqFlex = faqFlex;
    this.faqIcon = faqIcon;
    this.faqText = faqText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecycleShowDetailFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleShowDetailFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, because attachment is done by hand;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recycle_show_detail_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleShowDetailFaqBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingName;
    missingId: {
      missingName = "faqFlex";
      FlexboxLayout faqFlex = (FlexboxLayout) rootView.findViewById(R.id.faqFlex);
      if (faqFlex == null) {
        break missingId;
      }

      // The field is faqIcon but both the id and the reported name are faqIv; likewise faqText is
      // found under faqTv.
      missingName = "faqIv";
      ImageView faqIcon = (ImageView) rootView.findViewById(R.id.faqIv);
      if (faqIcon == null) {
        break missingId;
      }

      missingName = "faqTv";
      TextView faqText = (TextView) rootView.findViewById(R.id.faqTv);
      if (faqText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemRecycleShowDetailFaqBinding((ConstraintLayout) rootView, faqFlex, faqIcon,
          faqText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
