/*
 * Binds the stand-count layout, a ConstraintLayout root holding three ImageViews and four
 * TextViews. Both inflate overloads inflate R.layout.layout_stand_count and pass the root to bind.
 * bind finds each child by ID in field order and builds the binding only when all seven are
 * present. The fields are public and final, so callers reach the views directly and cannot swap
 * them after creation.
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

public final class LayoutStandCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivStandCountClose;

  @NonNull
  public final ImageView ivStandCountMinus;

  @NonNull
  public final ImageView ivStandCountPlus;

  @NonNull
  public final TextView tvStandCountConfirm;

  @NonNull
  public final TextView tvStandCountCount;

  @NonNull
  public final TextView tvStandCountDescription;

  @NonNull
  public final TextView tvStandCountTitle;

  /**
   * Private, so bind is the only producer, and it passes references that were each checked for
   * null.
   */
  private LayoutStandCountBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivStandCountClose, @NonNull ImageView ivStandCountMinus,
      @NonNull ImageView ivStandCountPlus, @NonNull TextView tvStandCountConfirm,
      @NonNull TextView tvStandCountCount, @NonNull TextView tvStandCountDescription,
      @NonNull TextView tvStandCountTitle) {
    this.root = root;
    this.ivStandCountClose = ivStandCountClose;
    this.ivStandCountMinus = ivStandCountMinus;
    this.ivStandCountPlus = ivStandCountPlus;
    this.tvStandCountConfirm = tvStandCountConfirm;
    this.tvStandCountCount = tvStandCountCount;
    this.tvStandCountDescription = tvStandCountDescription;
    this.tvStandCountTitle = tvStandCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutStandCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStandCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false and done manually, because inflating with attach true would return
    // parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_stand_count, parent, false);
    // Calls addView on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStandCountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The seven lookups run close, minus, plus, confirm, count, description, title. A null at any
    // step breaks to the throw with id left on that step's ID. For example, a missing plus image
    // reports iv_stand_count_plus, and the four TextViews are never searched.
    missingId: {
      id = R.id.iv_stand_count_close;
      // The generic findViewById casts to ImageView, so a non-image view under this ID throws
      // ClassCastException rather than breaking out.
      ImageView ivStandCountClose = rootView.findViewById(id);
      if (ivStandCountClose == null) {
        break missingId;
      }

      id = R.id.iv_stand_count_minus;
      ImageView ivStandCountMinus = rootView.findViewById(id);
      if (ivStandCountMinus == null) {
        break missingId;
      }

      id = R.id.iv_stand_count_plus;
      ImageView ivStandCountPlus = rootView.findViewById(id);
      if (ivStandCountPlus == null) {
        break missingId;
      }

      id = R.id.tv_stand_count_confirm;
      TextView tvStandCountConfirm = rootView.findViewById(id);
      if (tvStandCountConfirm == null) {
        break missingId;
      }

      id = R.id.tv_stand_count_count;
      TextView tvStandCountCount = rootView.findViewById(id);
      if (tvStandCountCount == null) {
        break missingId;
      }

      id = R.id.tv_stand_count_description;
      TextView tvStandCountDescription = rootView.findViewById(id);
      if (tvStandCountDescription == null) {
        break missingId;
      }

      id = R.id.tv_stand_count_title;
      TextView tvStandCountTitle = rootView.findViewById(id);
      if (tvStandCountTitle == null) {
        break missingId;
      }

      // Reached only when all seven children exist. The root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new LayoutStandCountBinding((ConstraintLayout) rootView, ivStandCountClose,
          ivStandCountMinus, ivStandCountPlus, tvStandCountConfirm, tvStandCountCount,
          tvStandCountDescription, tvStandCountTitle);
    }
    // Turns the failing ID into its resource name so the NullPointerException says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
