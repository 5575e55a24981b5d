/*
 * Wraps a layout whose root is a ConstraintLayout with one ImageView and two TextViews, exposing
 * them as public final fields that the private constructor sets once. Both inflate overloads end
 * in bind, which also accepts a tree inflated elsewhere. bind looks each child up by id and throws
 * a NullPointerException naming the first id it cannot find.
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

public final class LayoutStandCountTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStandCountTipBack;

  @NonNull
  public final TextView tvStandCountTipDescription;

  @NonNull
  public final TextView tvStandCountTipSure;

  private LayoutStandCountTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStandCountTipBack, @NonNull TextView tvStandCountTipDescription,
      @NonNull TextView tvStandCountTipSure) {
    this.rootView = rootView;
    this.ivStandCountTipBack = ivStandCountTipBack;
    this.tvStandCountTipDescription = tvStandCountTipDescription;
    this.tvStandCountTipSure = tvStandCountTipSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStandCountTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params for the root, so the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStandCountTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root that bind expects, while parent still
    // supplies layout params. If attachToParent is true, parent must be non-null because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.layout_stand_count_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStandCountTipBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_stand_count_tip_back;
      ImageView ivStandCountTipBack = (ImageView) rootView.findViewById(id);
      if (ivStandCountTipBack == null) {
        break missingId;
      }

      id = R.id.tv_stand_count_tip_description;
      TextView tvStandCountTipDescription = (TextView) rootView.findViewById(id);
      if (tvStandCountTipDescription == null) {
        break missingId;
      }

      id = R.id.tv_stand_count_tip_sure;
      TextView tvStandCountTipSure = (TextView) rootView.findViewById(id);
      if (tvStandCountTipSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new LayoutStandCountTipBinding((ConstraintLayout) rootView, ivStandCountTipBack,
          tvStandCountTipDescription, tvStandCountTipSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
