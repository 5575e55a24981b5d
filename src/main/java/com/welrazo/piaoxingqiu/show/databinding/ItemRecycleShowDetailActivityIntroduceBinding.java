/*
 * Wraps the views of an introduction item layout in typed final fields. Either inflate overload
 * inflates the layout detached, optionally adds it to a parent, and hands the root to bind. bind
 * finds five children by id in declaration order and stops at the first absent one with a
 * NullPointerException naming it. A binding is produced only when all five are present and the
 * root is a ConstraintLayout.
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

import com.welrazo.piaoxingqiu.show.R;
import com.welrazo.piaoxingqiu.show.R;

public final class ItemRecycleShowDetailActivityIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView faqIv;

  @NonNull
  public final TextView faqTv;

  @NonNull
  public final TextView showMoreTv;

  @NonNull
  public final ConstraintLayout tipInfoAnchorLayout;

  /**
   * Private, so instances are built only by bind after every lookup has succeeded.
   */
  private ItemRecycleShowDetailActivityIntroduceBinding(@NonNull ConstraintLayout root,
      @NonNull TextView descTv, @NonNull ImageView faqIv, @NonNull TextView faqTv,
      @NonNull TextView showMoreTv, @NonNull ConstraintLayout tipInfoAnchorLayout) {
    this.root = root;
    this.descTv = descTv;
    this.faqIv = faqIv;
    this.faqTv = faqTv;
    this.showMoreTv = showMoreTv;
    this.tipInfoAnchorLayout = tipInfoAnchorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecycleShowDetailActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleShowDetailActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the call return the item root itself, which is what bind expects.
    // Passing attachToParent true with a null parent fails at addView.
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
    // Breaking out of this block jumps straight to the throw; missingName then holds the name set
    // just before the failed lookup.
    missingId: {
      missingName = "descTv";
      TextView descTv = (TextView) rootView.findViewById(R.id.descTv);
      if (descTv == null) {
        break missingId;
      }

      missingName = "faqIv";
      ImageView faqIv = (ImageView) rootView.findViewById(R.id.faqIv);
      if (faqIv == null) {
        break missingId;
      }

      missingName = "faqTv";
      TextView faqTv = (TextView) rootView.findViewById(R.id.faqTv);
      if (faqTv == null) {
        break missingId;
      }

      missingName = "showMoreTv";
      TextView showMoreTv = (TextView) rootView.findViewById(R.id.showMoreTv);
      if (showMoreTv == null) {
        break missingId;
      }

      // The reported name follows the field, while the id is tip_info_anchor_layout. A missing
      // anchor therefore reports tipInfoAnchorLayout, not the resource name.
      missingName = "tipInfoAnchorLayout";
      ConstraintLayout tipInfoAnchorLayout = (ConstraintLayout) rootView.findViewById(R.id.tip_info_anchor_layout);
      if (tipInfoAnchorLayout == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a layout with another root type throws
      // ClassCastException even though every child was found.
      return new ItemRecycleShowDetailActivityIntroduceBinding((ConstraintLayout) rootView, descTv,
          faqIv, faqTv, showMoreTv, tipInfoAnchorLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
