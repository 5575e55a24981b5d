/*
 * Binds the user_fragment_mine layout to typed final fields under a LinearLayout root: avatar and
 * banner images, a setup ImageView, four RecyclerViews, several TextViews, a ZoomScrollView, a
 * status bar View, two Guidelines and a Barrier. Both inflate overloads load the layout and pass
 * it to bind, which looks up all seventeen children by ID in a fixed order and stops at the first
 * one that is absent. Only bind calls the private constructor, so any instance a caller receives
 * has every field filled.
 */
package com.welrazo.piaoxingqiu.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.app.widgets.ZoomScrollView;
import com.welrazo.piaoxingqiu.user.R;

public final class UserFragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  /**
   * Barrier and the two Guidelines are ConstraintLayout helpers that only position siblings and
   * draw nothing, yet bind still fails if any of them is missing from the layout.
   */
  @NonNull
  public final Barrier barrierUserInfo;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final SimpleDraweeView ivBanner;

  @NonNull
  public final ImageView ivSetup;

  @NonNull
  public final RecyclerView rvMyOrder;

  @NonNull
  public final RecyclerView rvOrderPre;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final RecyclerView rvUser;

  /**
   * Declared as the app's ZoomScrollView, so the view under R.id.scrollView must be that class or
   * a subclass.
   */
  @NonNull
  public final ZoomScrollView scrollView;

  /**
   * Kept as a plain View, so anything beyond View methods needs a cast at the call site.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvUserEdit;

  @NonNull
  public final LinearLayout userRightLayout;

  @NonNull
  public final TextView username;

  /**
   * The parameters follow the same order as the lookups in bind, so adding a view means changing
   * the field list, this signature and the call in bind together.
   */
  private UserFragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull Barrier barrierUserInfo,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @NonNull SimpleDraweeView ivBanner,
      @NonNull ImageView ivSetup, @NonNull RecyclerView rvMyOrder,
      @NonNull RecyclerView rvOrderPre, @NonNull RecyclerView rvService,
      @NonNull RecyclerView rvUser, @NonNull ZoomScrollView scrollView,
      @NonNull View statusBar, @NonNull TextView tvMyOrder, @NonNull TextView tvService,
      @NonNull TextView tvUserEdit, @NonNull LinearLayout userRightLayout,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.barrierUserInfo = barrierUserInfo;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivBanner = ivBanner;
    this.ivSetup = ivSetup;
    this.rvMyOrder = rvMyOrder;
    this.rvOrderPre = rvOrderPre;
    this.rvService = rvService;
    this.rvUser = rvUser;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.tvMyOrder = tvMyOrder;
    this.tvService = tvService;
    this.tvUserEdit = tvUserEdit;
    this.userRightLayout = userRightLayout;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes produce no LayoutParams until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the view is added only by the addView call below and never
    // twice.
    View root = inflater.inflate(R.layout.user_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the missing ID, so
    // one error path serves all seventeen checks.
    missingId: {
      id = R.id.avatar;
      // findViewById searches rootView and its descendants. Assigning the result to a declared
      // type throws ClassCastException if the view with that ID has another class.
      SimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.barrierUserInfo;
      Barrier barrierUserInfo = rootView.findViewById(id);
      if (barrierUserInfo == null) {
        break missingId;
      }

      id = R.id.guideLeft;
      Guideline guideLeft = rootView.findViewById(id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guideRight;
      Guideline guideRight = rootView.findViewById(id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      SimpleDraweeView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivSetup;
      ImageView ivSetup = rootView.findViewById(id);
      if (ivSetup == null) {
        break missingId;
      }

      id = R.id.rvMyOrder;
      RecyclerView rvMyOrder = rootView.findViewById(id);
      if (rvMyOrder == null) {
        break missingId;
      }

      id = R.id.rvOrderPre;
      RecyclerView rvOrderPre = rootView.findViewById(id);
      if (rvOrderPre == null) {
        break missingId;
      }

      id = R.id.rvService;
      RecyclerView rvService = rootView.findViewById(id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.rvUser;
      RecyclerView rvUser = rootView.findViewById(id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ZoomScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvMyOrder;
      TextView tvMyOrder = rootView.findViewById(id);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvUserEdit;
      TextView tvUserEdit = rootView.findViewById(id);
      if (tvUserEdit == null) {
        break missingId;
      }

      // The resource ID is the snake_case user_right_layout while the field is userRightLayout, so
      // renaming the ID in XML breaks this lookup.
      id = R.id.user_right_layout;
      LinearLayout userRightLayout = rootView.findViewById(id);
      if (userRightLayout == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; a different root class throws ClassCastException
      // here even when all children were found.
      return new UserFragmentMineBinding((LinearLayout) rootView, avatar, barrierUserInfo,
          guideLeft, guideRight, ivBanner, ivSetup, rvMyOrder, rvOrderPre, rvService, rvUser,
          scrollView, statusBar, tvMyOrder, tvService, tvUserEdit, userRightLayout, username);
    }
    // For example, if the first sixteen views resolve but username does not, id is R.id.username
    // here, and the exception message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
