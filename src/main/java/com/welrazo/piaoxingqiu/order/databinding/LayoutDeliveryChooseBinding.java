/*
 * Wraps the ConstraintLayout-rooted R.layout.layout_delivery_choose tree and exposes an ImageView,
 * two Guidelines, a RecyclerView and a TextView as final fields. The inflate overloads create the
 * tree and pass it to bind. bind resolves the five views in a fixed order and constructs the
 * binding only when all of them are present, so any holder of an instance can use the fields
 * without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;
import com.welrazo.piaoxingqiu.order.R;

public final class LayoutDeliveryChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeliveryChooseClose;

  @NonNull
  public final Guideline lineEnd;

  @NonNull
  public final Guideline lineStart;

  @NonNull
  public final RecyclerView rvDeliveryChooseContent;

  @NonNull
  public final TextView tvDeliveryChooseTitle;

  private LayoutDeliveryChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeliveryChooseClose, @NonNull Guideline lineEnd,
      @NonNull Guideline lineStart, @NonNull RecyclerView rvDeliveryChooseContent,
      @NonNull TextView tvDeliveryChooseTitle) {
    this.rootView = rootView;
    this.ivDeliveryChooseClose = ivDeliveryChooseClose;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.rvDeliveryChooseContent = rvDeliveryChooseContent;
    this.tvDeliveryChooseTitle = tvDeliveryChooseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the root's layout params, because attachToRoot is
    // false. The result is always the layout's own root, attached afterwards only if requested.
    View root = inflater.inflate(R.layout.layout_delivery_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so each view may sit at any depth
      // of the layout, not only as a direct child.
      id = R.id.iv_delivery_choose_close;
      ImageView ivDeliveryChooseClose = rootView.findViewById(id);
      if (ivDeliveryChooseClose == null) {
        break missingId;
      }

      id = R.id.line_end;
      Guideline lineEnd = rootView.findViewById(id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.line_start;
      Guideline lineStart = rootView.findViewById(id);
      if (lineStart == null) {
        break missingId;
      }

      id = R.id.rv_delivery_choose_content;
      RecyclerView rvDeliveryChooseContent = rootView.findViewById(id);
      if (rvDeliveryChooseContent == null) {
        break missingId;
      }

      id = R.id.tv_delivery_choose_title;
      TextView tvDeliveryChooseTitle = rootView.findViewById(id);
      if (tvDeliveryChooseTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast then also requires the root to be a
      // ConstraintLayout.
      return new LayoutDeliveryChooseBinding((ConstraintLayout) rootView, ivDeliveryChooseClose,
          lineEnd, lineStart, rvDeliveryChooseContent, tvDeliveryChooseTitle);
    }
    // Turns the failing id into its resource name. For example, a missing R.id.line_start after
    // lineEnd was found yields a message ending in line_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
