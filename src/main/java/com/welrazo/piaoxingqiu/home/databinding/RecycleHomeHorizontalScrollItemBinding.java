/*
 * Binds the recycle_home_horizontal_scroll_item layout: its text views, two FontTextViews, a
 * SimpleDraweeView, a plain View and the root container become final fields, each found by id
 * once. The inflate overloads create the tree and pass its root to bind. bind resolves each view
 * in order and builds the binding only when all were found; otherwise it throws, naming the first
 * missing id. bind can also wrap a tree inflated elsewhere.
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
import com.welrazo.piaoxingqiu.app.common.font.FontTextView;
import com.welrazo.piaoxingqiu.home.R;
import com.welrazo.piaoxingqiu.home.R;

public final class RecycleHomeHorizontalScrollItemBinding implements ViewBinding {
  /**
   * The root returned by getRoot; containerCl refers to this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final FontTextView indexTv;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final FontTextView priceTv;

  @NonNull
  public final SimpleDraweeView showIv;

  @NonNull
  public final TextView showNameTv;

  @NonNull
  public final TextView showTimeTv;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView viewMoreTv;

  private RecycleHomeHorizontalScrollItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTv, @NonNull ConstraintLayout containerCl,
      @NonNull FontTextView indexTv, @NonNull TextView labelTv, @NonNull FontTextView priceTv,
      @NonNull SimpleDraweeView showIv, @NonNull TextView showNameTv, @NonNull TextView showTimeTv,
      @NonNull View spaceView, @NonNull TextView viewMoreTv) {
    this.rootView = rootView;
    this.categoryTv = categoryTv;
    this.containerCl = containerCl;
    this.indexTv = indexTv;
    this.labelTv = labelTv;
    this.priceTv = priceTv;
    this.showIv = showIv;
    this.showNameTv = showNameTv;
    this.showTimeTv = showTimeTv;
    this.spaceView = spaceView;
    this.viewMoreTv = viewMoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleHomeHorizontalScrollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleHomeHorizontalScrollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. parent only lends layout params, and the root is added below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycle_home_horizontal_scroll_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleHomeHorizontalScrollItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that a break leaves it naming the view that failed. The
    // order here, categoryTv first and viewMoreTv last, decides which id is reported when several
    // are missing.
    missingId: {
      id = R.id.categoryTv;
      TextView categoryTv = (TextView) rootView.findViewById(id);
      if (categoryTv == null) {
        break missingId;
      }

      // containerCl is the root itself, so it needs no lookup and cannot be missing. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout containerCl = (ConstraintLayout) rootView;

      id = R.id.indexTv;
      FontTextView indexTv = (FontTextView) rootView.findViewById(id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = (TextView) rootView.findViewById(id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      FontTextView priceTv = (FontTextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.showIv;
      SimpleDraweeView showIv = (SimpleDraweeView) rootView.findViewById(id);
      if (showIv == null) {
        break missingId;
      }

      id = R.id.showNameTv;
      TextView showNameTv = (TextView) rootView.findViewById(id);
      if (showNameTv == null) {
        break missingId;
      }

      id = R.id.showTimeTv;
      TextView showTimeTv = (TextView) rootView.findViewById(id);
      if (showTimeTv == null) {
        break missingId;
      }

      id = R.id.spaceView;
      // No cast is needed because the spaceView field accepts any View type.
      View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      // This field is found under the snake-case id view_more_tv.
      id = R.id.view_more_tv;
      TextView viewMoreTv = (TextView) rootView.findViewById(id);
      if (viewMoreTv == null) {
        break missingId;
      }

      return new RecycleHomeHorizontalScrollItemBinding((ConstraintLayout) rootView, categoryTv,
          containerCl, indexTv, labelTv, priceTv, showIv, showNameTv, showTimeTv, spaceView,
          viewMoreTv);
    }
    // getResourceName turns the saved id into its full resource name for the message; for example,
    // if showIv is absent, the name ends in id/showIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
