/*
 * Binds the layout R.layout.show_activity_detail to typed fields. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up each required child by ID, in a fixed
 * order, and hands them to the private constructor. bottomCl is not a plain view but a nested
 * ShowDetailOperationLayoutBinding built from an included subtree, so that subtree's own children
 * are checked in the same pass. Callers keep the returned object and reach views through its
 * public final fields, with getRoot giving the FrameLayout to place on screen.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.weltavan.android.smarttablayout.SmartTabLayout;
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView;
import com.welrazo.piaoxingqiu.app.widgets.ServiceTipsFlexView;
import com.welrazo.piaoxingqiu.show.R;

public final class ShowActivityDetailBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, kept private and exposed only through getRoot, which
   * narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Wraps the subtree with ID bottomCl in its own binding, so its children are reached as fields
   * of bottomCl rather than of this class.
   */
  @NonNull
  public final ShowDetailOperationLayoutBinding bottomCl;

  @NonNull
  public final ImageView diverIv;

  @NonNull
  public final ServiceTipsFlexView fvServiceTips;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartTabLayout stlAnchor;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvShare;

  /**
   * Only bind calls this, after every lookup has succeeded, so each final field is non-null for
   * the object's whole life.
   */
  private ShowActivityDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ShowDetailOperationLayoutBinding bottomCl, @NonNull ImageView diverIv,
      @NonNull ServiceTipsFlexView fvServiceTips, @NonNull ImageView ivCustomer,
      @NonNull ImageView likeIv, @NonNull MultiStateView multiStateView,
      @NonNull RecyclerView recyclerView, @NonNull SmartTabLayout stlAnchor,
      @NonNull TitleBar titleBar, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.bottomCl = bottomCl;
    this.diverIv = diverIv;
    this.fvServiceTips = fvServiceTips;
    this.ivCustomer = ivCustomer;
    this.likeIv = likeIv;
    this.multiStateView = multiStateView;
    this.recyclerView = recyclerView;
    this.stlAnchor = stlAnchor;
    this.titleBar = titleBar;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for. The parent still supplies
    // layout params for the root, and the explicit addView below does the attaching, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.show_activity_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowActivityDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so when a break leaves the labelled block,
    // id names the first view that was not found.
    int id;
    missingId: {
      id = R.id.bottomCl;
      View bottomCl = rootView.findViewById(id);
      if (bottomCl == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and throws on its own if the included
      // layout lacks one of its views.
      ShowDetailOperationLayoutBinding binding_bottomCl = ShowDetailOperationLayoutBinding.bind(bottomCl);

      id = R.id.diverIv;
      ImageView diverIv = rootView.findViewById(id);
      if (diverIv == null) {
        break missingId;
      }

      id = R.id.fvServiceTips;
      ServiceTipsFlexView fvServiceTips = rootView.findViewById(id);
      if (fvServiceTips == null) {
        break missingId;
      }

      id = R.id.ivCustomer;
      ImageView ivCustomer = rootView.findViewById(id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.likeIv;
      ImageView likeIv = rootView.findViewById(id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stlAnchor;
      SmartTabLayout stlAnchor = rootView.findViewById(id);
      if (stlAnchor == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a FrameLayout; another type would
      // throw ClassCastException here instead of the missing-view error.
      return new ShowActivityDetailBinding((FrameLayout) rootView, binding_bottomCl, diverIv,
          fvServiceTips, ivCustomer, likeIv, multiStateView, recyclerView, stlAnchor, titleBar,
          tvShare);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message, so a missing titleBar is reported by its resource
    // name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
