/*
 * Binds a notice layout: a ConstraintLayout root holding title and content text, a next button, a
 * view-more text, a close image and three guidelines. Both inflate overloads go through bind. bind
 * looks up each of the eight children by ID and throws NullPointerException naming the first one
 * missing. The root is exposed twice, as getRoot and as noticeCl.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;

public final class RecycleHomeFloorNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final TextView nextBtn;

  /**
   * This is not a child view: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout noticeCl;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView viewMoreTv;

  /**
   * The constructor is private, so every instance comes from bind with all eight looked-up views
   * non-null.
   */
  private RecycleHomeFloorNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView contentTv, @NonNull Guideline leftGuide,
      @NonNull TextView nextBtn, @NonNull ConstraintLayout noticeCl,
      @NonNull Guideline rightGuide, @NonNull TextView titleTv, @NonNull Guideline topGuide,
      @NonNull TextView viewMoreTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.leftGuide = leftGuide;
    this.nextBtn = nextBtn;
    this.noticeCl = noticeCl;
    this.rightGuide = rightGuide;
    this.titleTv = titleTv;
    this.topGuide = topGuide;
    this.viewMoreTv = viewMoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleHomeFloorNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleHomeFloorNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the parent's layout params. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.recycle_home_floor_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleHomeFloorNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the ID of the child that was not
    // found.
    missingId: {
      // Lookups follow the names alphabetically (closeIv, contentTv, leftGuide, nextBtn,
      // rightGuide, titleTv, topGuide, viewMoreTv), and the first missing one is the one reported.
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.leftGuide;
      Guideline leftGuide = rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      // This cast needs no ID check because it uses the root itself. It sits between the lookups,
      // so a root of another type throws ClassCastException only after closeIv, contentTv,
      // leftGuide and nextBtn were found.
      ConstraintLayout noticeCl = (ConstraintLayout) rootView;

      id = R.id.rightGuide;
      Guideline rightGuide = rootView.findViewById(id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topGuide;
      Guideline topGuide = rootView.findViewById(id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.viewMoreTv;
      TextView viewMoreTv = rootView.findViewById(id);
      if (viewMoreTv == null) {
        break missingId;
      }

      // Arguments follow the constructor order. Four are TextViews and three are Guidelines, so a
      // swap among them would still compile but bind the wrong view.
      return new RecycleHomeFloorNoticeBinding((ConstraintLayout) rootView, closeIv, contentTv,
          leftGuide, nextBtn, noticeCl, rightGuide, titleTv, topGuide, viewMoreTv);
    }
    // This line is reached only through a break. getResourceName turns the failed ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
