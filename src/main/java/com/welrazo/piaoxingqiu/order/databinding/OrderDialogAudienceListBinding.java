/*
 * Turns the audience list dialog layout into typed references: a ConstraintLayout root holding two
 * ImageViews, two Guidelines, a NestedScrollView, an audience RecyclerView, six TextViews and one
 * untyped View. inflate builds the tree without attaching and hands it to bind. bind resolves all
 * thirteen children by id in declaration order, and either constructs the binding or throws an
 * exception naming the first one missing. Every field is final and set once in the private
 * constructor, so callers get a binding only through bind.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;
import com.welrazo.piaoxingqiu.order.R;

public final class OrderDialogAudienceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView diverIv;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvAudienceList;

  @NonNull
  public final TextView tvAudienceAdd;

  @NonNull
  public final TextView tvAudienceEmpty;

  @NonNull
  public final TextView tvAudienceTip;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewAudienceEmpty;

  /**
   * Takes the thirteen children in the same order bind finds them; bind is the only caller, so it
   * alone keeps the non-null contract.
   */
  private OrderDialogAudienceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView diverIv, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull ImageView ivClose, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvAudienceList, @NonNull TextView tvAudienceAdd,
      @NonNull TextView tvAudienceEmpty, @NonNull TextView tvAudienceTip,
      @NonNull TextView tvCommit, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View viewAudienceEmpty) {
    this.rootView = rootView;
    this.diverIv = diverIv;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.ivClose = ivClose;
    this.nestedScrollView = nestedScrollView;
    this.rvAudienceList = rvAudienceList;
    this.tvAudienceAdd = tvAudienceAdd;
    this.tvAudienceEmpty = tvAudienceEmpty;
    this.tvAudienceTip = tvAudienceTip;
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewAudienceEmpty = viewAudienceEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogAudienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params. When the
    // caller asks to attach, the root is added below and parent must be non-null.
    View root = inflater.inflate(R.layout.order_dialog_audience_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogAudienceListBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is overwritten before every lookup and read only after a break, so the exception
    // names the first absent view. E.g. if the first five resolve but rvAudienceList does not, the
    // message is Missing required view with ID: rvAudienceList, and the later seven lookups never
    // run.
    missingId: {
      missingId = "diverIv";
      ImageView diverIv = (ImageView) rootView.findViewById(R.id.diverIv);
      if (diverIv == null) {
        break missingId;
      }

      missingId = "glLeft";
      Guideline glLeft = (Guideline) rootView.findViewById(R.id.glLeft);
      if (glLeft == null) {
        break missingId;
      }

      missingId = "glRight";
      Guideline glRight = (Guideline) rootView.findViewById(R.id.glRight);
      if (glRight == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = (ImageView) rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "nestedScrollView";
      // A typed lookup throws ClassCastException, rather than breaking, if the view with this id
      // is of another class.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(R.id.nestedScrollView);
      if (nestedScrollView == null) {
        break missingId;
      }

      missingId = "rvAudienceList";
      RecyclerView rvAudienceList = (RecyclerView) rootView.findViewById(R.id.rvAudienceList);
      if (rvAudienceList == null) {
        break missingId;
      }

      missingId = "tvAudienceAdd";
      // Reported as tvAudienceAdd although the id looked up is tv_audience_add, so that exception
      // message points at the tv_audience_add id.
      TextView tvAudienceAdd = (TextView) rootView.findViewById(R.id.tv_audience_add);
      if (tvAudienceAdd == null) {
        break missingId;
      }

      missingId = "tvAudienceEmpty";
      TextView tvAudienceEmpty = (TextView) rootView.findViewById(R.id.tvAudienceEmpty);
      if (tvAudienceEmpty == null) {
        break missingId;
      }

      missingId = "tvAudienceTip";
      TextView tvAudienceTip = (TextView) rootView.findViewById(R.id.tvAudienceTip);
      if (tvAudienceTip == null) {
        break missingId;
      }

      missingId = "tvCommit";
      TextView tvCommit = (TextView) rootView.findViewById(R.id.tvCommit);
      if (tvCommit == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewAudienceEmpty";
      // Untyped lookup, so only presence is checked.
      View viewAudienceEmpty = rootView.findViewById(R.id.viewAudienceEmpty);
      if (viewAudienceEmpty == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws.
      return new OrderDialogAudienceListBinding((ConstraintLayout) rootView, diverIv, glLeft,
          glRight, ivClose, nestedScrollView, rvAudienceList, tvAudienceAdd, tvAudienceEmpty,
          tvAudienceTip, tvCommit, tvContent, tvTitle, viewAudienceEmpty);
    }
    // Reached only by a break, since a complete set of lookups returns above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
