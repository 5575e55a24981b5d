/*
 * Binds the ConstraintLayout-rooted R.layout.layout_ensure_audience_list tree to seven typed
 * fields: an ExpandableLinearLayout, two Guidelines and four TextViews. Each inflate overload
 * inflates without attaching, adds the root to the parent if asked, then calls bind. bind resolves
 * the views in declaration order and throws for the first one missing. The same bind can wrap a
 * tree inflated by other means, as long as its root is a ConstraintLayout.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.widgets.ExpandableLinearLayout;
import com.welrazo.piaoxingqiu.order.R;
import com.welrazo.piaoxingqiu.order.R;

public final class LayoutEnsureAudienceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Because bind assigns the lookup to an ExpandableLinearLayout variable, a view with this id but
   * of another class fails with a ClassCastException there instead of producing null.
   */
  @NonNull
  public final ExpandableLinearLayout audienceListLayout;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final TextView tvAudienceChoose;

  @NonNull
  public final TextView tvAudienceContent;

  @NonNull
  public final TextView tvAudienceTitle;

  @NonNull
  public final TextView tvViewMore;

  private LayoutEnsureAudienceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableLinearLayout audienceListLayout, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull TextView tvAudienceChoose,
      @NonNull TextView tvAudienceContent, @NonNull TextView tvAudienceTitle,
      @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.audienceListLayout = audienceListLayout;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.tvAudienceChoose = tvAudienceChoose;
    this.tvAudienceContent = tvAudienceContent;
    this.tvAudienceTitle = tvAudienceTitle;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnsureAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnsureAudienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops inflate from adding the root itself, so the returned View is the layout root
    // that bind needs rather than parent.
    View root = inflater.inflate(R.layout.layout_ensure_audience_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnsureAudienceListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.audienceListLayout;
      ExpandableLinearLayout audienceListLayout = rootView.findViewById(id);
      if (audienceListLayout == null) {
        break missingId;
      }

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

      // Ids mix snake_case (tv_audience_choose, tv_audience_title) and camelCase
      // (tvAudienceContent, tvViewMore). Each field is paired with its id only by these lines.
      id = R.id.tv_audience_choose;
      TextView tvAudienceChoose = rootView.findViewById(id);
      if (tvAudienceChoose == null) {
        break missingId;
      }

      id = R.id.tvAudienceContent;
      TextView tvAudienceContent = rootView.findViewById(id);
      if (tvAudienceContent == null) {
        break missingId;
      }

      id = R.id.tv_audience_title;
      TextView tvAudienceTitle = rootView.findViewById(id);
      if (tvAudienceTitle == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = rootView.findViewById(id);
      if (tvViewMore == null) {
        break missingId;
      }

      return new LayoutEnsureAudienceListBinding((ConstraintLayout) rootView, audienceListLayout,
          glLeft, glRight, tvAudienceChoose, tvAudienceContent, tvAudienceTitle, tvViewMore);
    }
    // If tvAudienceTitle and tvViewMore are both absent, id still holds R.id.tv_audience_title, so
    // only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
