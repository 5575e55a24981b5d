/*
 * Holds the include_item_recycle_one_two_three layout: a ConstraintLayout root containing a
 * SimpleDraweeView poster and three TextViews for label, subtitle and title. inflate creates the
 * view tree and passes its root to bind, which resolves the four children by ID in that order. The
 * first one not found stops the lookup and is named in a NullPointerException, so a holder never
 * has a null field.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.home.R;

public final class IncludeItemRecycleOneTwoThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivPoster;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private IncludeItemRecycleOneTwoThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivPoster, @NonNull TextView tvLabel, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.tvLabel = tvLabel;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemRecycleOneTwoThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemRecycleOneTwoThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters; the optional attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_item_recycle_one_two_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemRecycleOneTwoThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The labelled block works as an early exit: each failed lookup stores its ID and breaks out,
    // skipping the constructor call.
    missingId: {
      SimpleDraweeView ivPoster = rootView.findViewById(R.id.ivPoster);
      if (ivPoster == null) {
        id = R.id.ivPoster;
        break missingId;
      }

      // If ivPoster is present but tvLabel and tvTitle are both missing, the break here means the
      // exception names tvLabel, never tvTitle.
      TextView tvLabel = rootView.findViewById(R.id.tvLabel);
      if (tvLabel == null) {
        id = R.id.tvLabel;
        break missingId;
      }

      TextView tvSubTitle = rootView.findViewById(R.id.tvSubTitle);
      if (tvSubTitle == null) {
        id = R.id.tvSubTitle;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a layout with a different root
      // type throws ClassCastException after the lookups pass.
      return new IncludeItemRecycleOneTwoThreeBinding((ConstraintLayout) rootView, ivPoster,
          tvLabel, tvSubTitle, tvTitle);
    }
    // getResourceName turns the stored ID into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
