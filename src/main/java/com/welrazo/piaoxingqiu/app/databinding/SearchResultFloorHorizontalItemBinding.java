/*
 * Binds search_result_floor_horizontal_item, a ConstraintLayout root with two Guidelines, a
 * SimpleDraweeView background, two AppCompatTextViews and a TextView. inflate produces the tree
 * and calls bind. bind resolves the six children by id in declaration order and throws a
 * NullPointerException naming the first missing one rather than returning a partial binding. Each
 * field type must match the view in the layout, because findViewById's result is assigned without
 * an explicit check and a mismatch surfaces as a ClassCastException.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.app.R;

public final class SearchResultFloorHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView addressTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final SimpleDraweeView sdvBg;

  @NonNull
  public final AppCompatTextView titleTv;

  private SearchResultFloorHorizontalItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView addressTv, @NonNull TextView countTv, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull SimpleDraweeView sdvBg,
      @NonNull AppCompatTextView titleTv) {
    this.root = root;
    this.addressTv = addressTv;
    this.countTv = countTv;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.sdvBg = sdvBg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchResultFloorHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultFloorHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the view passed to bind is the layout root. parent
    // must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.search_result_floor_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultFloorHorizontalItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks to the throw below with id left at that lookup. addressTv is
    // checked first, so if addressTv and sdvBg are both absent, only addressTv is reported.
    missingId: {
      id = R.id.addressTv;
      AppCompatTextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      // The Guidelines are required too, although they carry no content, so removing one from the
      // layout makes bind throw.
      id = R.id.glLeft;
      Guideline glLeft = rootView.findViewById(id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = rootView.findViewById(id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.sdvBg;
      SimpleDraweeView sdvBg = rootView.findViewById(id);
      if (sdvBg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new SearchResultFloorHorizontalItemBinding((ConstraintLayout) rootView, addressTv,
          countTv, glLeft, glRight, sdvBg, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
