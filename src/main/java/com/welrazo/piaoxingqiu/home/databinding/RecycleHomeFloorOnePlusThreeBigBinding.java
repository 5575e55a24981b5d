/*
 * Binds the recycle_home_floor_one_plus_three_big layout, a ConstraintLayout root holding six
 * required nested ConstraintLayouts: clOne, clTwo1, clTwo2 and clThree1 to clThree3. The root is
 * exposed both through getRoot() and as clRootView. inflate builds the tree and may attach it,
 * then bind looks up the children and stops at the first missing one with a NullPointerException
 * that names its resource ID. Lookup order is clOne, clThree1, clThree2, clThree3, clTwo1, clTwo2,
 * so if clThree2 and clTwo1 are both missing, clThree2 is the one reported.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.home.R;

public final class RecycleHomeFloorOnePlusThreeBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOne;

  /**
   * This field is the same object as rootView, because bind assigns the root here rather than
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ConstraintLayout clThree1;

  @NonNull
  public final ConstraintLayout clThree2;

  @NonNull
  public final ConstraintLayout clThree3;

  @NonNull
  public final ConstraintLayout clTwo1;

  @NonNull
  public final ConstraintLayout clTwo2;

  private RecycleHomeFloorOnePlusThreeBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOne, @NonNull ConstraintLayout clRootView,
      @NonNull ConstraintLayout clThree1, @NonNull ConstraintLayout clThree2,
      @NonNull ConstraintLayout clThree3, @NonNull ConstraintLayout clTwo1,
      @NonNull ConstraintLayout clTwo2) {
    this.rootView = rootView;
    this.clOne = clOne;
    this.clRootView = clRootView;
    this.clThree1 = clThree1;
    this.clThree2 = clThree2;
    this.clThree3 = clThree3;
    this.clTwo1 = clTwo1;
    this.clTwo2 = clTwo2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleHomeFloorOnePlusThreeBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleHomeFloorOnePlusThreeBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the view is added to it only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycle_home_floor_one_plus_three_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleHomeFloorOnePlusThreeBigBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set, which skips the constructor
    // and reaches the throw below.
    missingId: {
      id = R.id.clOne;
      ConstraintLayout clOne = rootView.findViewById(id);
      if (clOne == null) {
        break missingId;
      }

      // The root is used between the clOne and clThree1 lookups; it cannot be missing, but the
      // cast throws ClassCastException before any later lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.clThree1;
      ConstraintLayout clThree1 = rootView.findViewById(id);
      if (clThree1 == null) {
        break missingId;
      }

      id = R.id.clThree2;
      ConstraintLayout clThree2 = rootView.findViewById(id);
      if (clThree2 == null) {
        break missingId;
      }

      id = R.id.clThree3;
      ConstraintLayout clThree3 = rootView.findViewById(id);
      if (clThree3 == null) {
        break missingId;
      }

      id = R.id.clTwo1;
      ConstraintLayout clTwo1 = rootView.findViewById(id);
      if (clTwo1 == null) {
        break missingId;
      }

      id = R.id.clTwo2;
      ConstraintLayout clTwo2 = rootView.findViewById(id);
      if (clTwo2 == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in clRootView.
      return new RecycleHomeFloorOnePlusThreeBigBinding((ConstraintLayout) rootView, clOne,
          clRootView, clThree1, clThree2, clThree3, clTwo1, clTwo2);
    }
    // This line is reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
