/*
 * Binds the show_detail_model_list_layout layout to typed references for its icon, info container,
 * list and two text views. Both inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind looks up each required child by id and stops at the first id it
 * cannot find. Callers therefore get either a holder whose fields are all non-null or a
 * NullPointerException naming the absent view.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

/**
 * Holds views found once at bind time, so callers reach children through fields instead of
 * repeated findViewById calls.
 */
public final class ShowDetailModelListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivModelIcon;

  @NonNull
  public final RelativeLayout rlModelInfos;

  @NonNull
  public final RecyclerView rvModelInfos;

  @NonNull
  public final TextView tvModelTitle;

  @NonNull
  public final TextView tvModelTotal;

  private ShowDetailModelListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivModelIcon, @NonNull RelativeLayout rlModelInfos,
      @NonNull RecyclerView rvModelInfos, @NonNull TextView tvModelTitle,
      @NonNull TextView tvModelTotal) {
    this.rootView = rootView;
    this.ivModelIcon = ivModelIcon;
    this.rlModelInfos = rlModelInfos;
    this.rvModelInfos = rvModelInfos;
    this.tvModelTitle = tvModelTitle;
    this.tvModelTotal = tvModelTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailModelListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailModelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed here with attach false so the root receives layout params from
    // it; attaching happens separately on the next lines. A true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.show_detail_model_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailModelListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor. id always holds the last
    // id tried, so the message names exactly the missing view. For example, if iv_model_icon is
    // found but rl_model_infos is not, the break leaves id equal to R.id.rl_model_infos.
    missingId: {
      id = R.id.iv_model_icon;
      ImageView ivModelIcon = (ImageView) rootView.findViewById(id);
      if (ivModelIcon == null) {
        break missingId;
      }

      id = R.id.rl_model_infos;
      RelativeLayout rlModelInfos = (RelativeLayout) rootView.findViewById(id);
      if (rlModelInfos == null) {
        break missingId;
      }

      id = R.id.rv_model_infos;
      RecyclerView rvModelInfos = (RecyclerView) rootView.findViewById(id);
      if (rvModelInfos == null) {
        break missingId;
      }

      id = R.id.tv_model_title;
      TextView tvModelTitle = (TextView) rootView.findViewById(id);
      if (tvModelTitle == null) {
        break missingId;
      }

      id = R.id.tv_model_total;
      TextView tvModelTotal = (TextView) rootView.findViewById(id);
      if (tvModelTotal == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ShowDetailModelListLayoutBinding((ConstraintLayout) rootView, ivModelIcon,
          rlModelInfos, rvModelInfos, tvModelTitle, tvModelTotal);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
