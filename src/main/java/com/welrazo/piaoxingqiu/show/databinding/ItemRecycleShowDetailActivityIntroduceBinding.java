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

import com.welrazo.piaoxingqiu.show.R;
import com.welrazo.piaoxingqiu.show.R;

/**
 * Holds the views of item_recycle_show_detail_activity_introduce, each looked up once in bind.
 */
public final class ItemRecycleShowDetailActivityIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView faqIcon;

  @NonNull
  public final TextView faqText;

  @NonNull
  public final TextView showMoreText;

  @NonNull
  public final ConstraintLayout tipInfoAnchor;

  private ItemRecycleShowDetailActivityIntroduceBinding(@NonNull ConstraintLayout root,
      @NonNull TextView descText, @NonNull ImageView faqIcon, @NonNull TextView faqText,
      @NonNull TextView showMoreText, @NonNull ConstraintLayout tipInfoAnchor) {
    this.root = root;
    this.descText = descText;
    this.faqIcon = faqIcon;
    this.faqText = faqText;
    this.showMoreText = showMoreText;
    this.tipInfoAnchor = tipInfoAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecycleShowDetailActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no LayoutParams from the root's layout_ attributes, so
    // the caller must supply them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleShowDetailActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent's LayoutParams but returns the layout root, which bind expects.
    // Attaching is done by addView.
    View root = inflater.inflate(R.layout.item_recycle_show_detail_activity_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleShowDetailActivityIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingName;
    // Lookups run in field order. The first null ends the block, and its name goes into the
    // exception.
    missingId: {
      missingName = "descTv";
      TextView descText = (TextView) rootView.findViewById(R.id.descTv);
      if (descText == null) {
        break missingId;
      }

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

      missingName = "showMoreTv";
      TextView showMoreText = (TextView) rootView.findViewById(R.id.showMoreTv);
      if (showMoreText == null) {
        break missingId;
      }

      // The reported name is the camelCase form, but the id itself is tip_info_anchor_layout.
      missingName = "tipInfoAnchorLayout";
      ConstraintLayout tipInfoAnchor = (ConstraintLayout) rootView.findViewById(R.id.tip_info_anchor_layout);
      if (tipInfoAnchor == null) {
        break missingId;
      }

      return new ItemRecycleShowDetailActivityIntroduceBinding((ConstraintLayout) rootView, descText,
          faqIcon, faqText, showMoreText, tipInfoAnchor);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
