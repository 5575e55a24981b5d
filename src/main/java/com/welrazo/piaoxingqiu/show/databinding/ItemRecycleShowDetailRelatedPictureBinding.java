/*
 * Binds an item layout that holds a RecyclerView together with an icon, two labels and an anchor
 * layout. Both inflate overloads inflate detached, optionally add the root to a parent, and
 * delegate to bind. bind resolves five children by id in a fixed order, casting each to its field
 * type. The first null result aborts with a NullPointerException naming that view; otherwise the
 * root is cast to ConstraintLayout and wrapped.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;
import com.welrazo.piaoxingqiu.show.R;

public final class ItemRecycleShowDetailRelatedPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView faqIv;

  @NonNull
  public final TextView faqTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView showMoreTv;

  @NonNull
  public final ConstraintLayout tipInfoAnchorLayout;

  /**
   * Private, reached only through bind, so all five child references are known to be non-null.
   */
  private ItemRecycleShowDetailRelatedPictureBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView faqIv, @NonNull TextView faqTv, @NonNull RecyclerView recyclerView,
      @NonNull TextView showMoreTv, @NonNull ConstraintLayout tipInfoAnchorLayout) {
    this.root = root;
    this.faqIv = faqIv;
    this.faqTv = faqTv;
    this.recyclerView = recyclerView;
    this.showMoreTv = showMoreTv;
    this.tipInfoAnchorLayout = tipInfoAnchorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecycleShowDetailRelatedPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleShowDetailRelatedPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the returned view is the item root; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_recycle_show_detail_related_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleShowDetailRelatedPictureBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingName;
    // Each break leaves missingName at the view that was not found, which the throw below reports.
    missingId: {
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

      missingName = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingName = "showMoreTv";
      TextView showMoreTv = (TextView) rootView.findViewById(R.id.showMoreTv);
      if (showMoreTv == null) {
        break missingId;
      }

      // The id is tip_info_anchor_layout, but a missing anchor is reported as tipInfoAnchorLayout.
      missingName = "tipInfoAnchorLayout";
      ConstraintLayout tipInfoAnchorLayout = (ConstraintLayout) rootView.findViewById(R.id.tip_info_anchor_layout);
      if (tipInfoAnchorLayout == null) {
        break missingId;
      }

      return new ItemRecycleShowDetailRelatedPictureBinding((ConstraintLayout) rootView, faqIv,
          faqTv, recyclerView, showMoreTv, tipInfoAnchorLayout);
    }
    // Example: if recyclerView is absent, faqIv and faqTv are found, the third lookup breaks, and
    // the message ends in recyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
