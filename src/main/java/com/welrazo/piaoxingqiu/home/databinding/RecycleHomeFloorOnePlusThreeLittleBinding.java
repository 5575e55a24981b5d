/*
 * Holds the seven ConstraintLayout containers of the recycle_home_floor_one_plus_three_little
 * layout, found once so callers need no repeated lookups. Both inflate overloads build the tree
 * and pass its root to bind, which resolves each child by id and calls the private constructor.
 * bind can also wrap a tree inflated elsewhere. A binding exists only when every view was found,
 * since bind throws otherwise.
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
import com.welrazo.piaoxingqiu.home.R;

public final class RecycleHomeFloorOnePlusThreeLittleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOne;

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

  private RecycleHomeFloorOnePlusThreeLittleBinding(@NonNull ConstraintLayout rootView,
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
  public static RecycleHomeFloorOnePlusThreeLittleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleHomeFloorOnePlusThreeLittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent is still passed so the root gets layout params from
    // it, and the view is added by hand below only when attachToParent is true.
    View root = inflater.inflate(R.layout.recycle_home_floor_one_plus_three_little, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleHomeFloorOnePlusThreeLittleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the missing view.
    // Lookups run in this order, so if clThree2 and clTwo1 are both absent, only clThree2 is
    // reported.
    missingId: {
      id = R.id.clOne;
      ConstraintLayout clOne = (ConstraintLayout) rootView.findViewById(id);
      if (clOne == null) {
        break missingId;
      }

      // clRootView is the root itself, so it needs no lookup and cannot be missing.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.clThree1;
      ConstraintLayout clThree1 = (ConstraintLayout) rootView.findViewById(id);
      if (clThree1 == null) {
        break missingId;
      }

      id = R.id.clThree2;
      ConstraintLayout clThree2 = (ConstraintLayout) rootView.findViewById(id);
      if (clThree2 == null) {
        break missingId;
      }

      id = R.id.clThree3;
      ConstraintLayout clThree3 = (ConstraintLayout) rootView.findViewById(id);
      if (clThree3 == null) {
        break missingId;
      }

      id = R.id.clTwo1;
      ConstraintLayout clTwo1 = (ConstraintLayout) rootView.findViewById(id);
      if (clTwo1 == null) {
        break missingId;
      }

      id = R.id.clTwo2;
      ConstraintLayout clTwo2 = (ConstraintLayout) rootView.findViewById(id);
      if (clTwo2 == null) {
        break missingId;
      }

      return new RecycleHomeFloorOnePlusThreeLittleBinding((ConstraintLayout) rootView, clOne,
          clRootView, clThree1, clThree2, clThree3, clTwo1, clTwo2);
    }
    // Reached only through a break; getResourceName turns the saved id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
