/*
 * Binds R.layout.show_detail_model_content_layout, a ConstraintLayout with an icon and title,
 * content and total text views. Inflation leaves the root unattached unless the caller asks for
 * it. bind then resolves the IDs iv_model_icon, tv_model_content, tv_model_title and
 * tv_model_total into camel-case fields, throwing on the first one that is missing.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

public final class ShowDetailModelContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivModelIcon;

  @NonNull
  public final TextView tvModelContent;

  @NonNull
  public final TextView tvModelTitle;

  @NonNull
  public final TextView tvModelTotal;

  /**
   * Called only from bind with four non-null views, so the final fields are never null.
   */
  private ShowDetailModelContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivModelIcon, @NonNull TextView tvModelContent,
      @NonNull TextView tvModelTitle, @NonNull TextView tvModelTotal) {
    this.rootView = rootView;
    this.ivModelIcon = ivModelIcon;
    this.tvModelContent = tvModelContent;
    this.tvModelTitle = tvModelTitle;
    this.tvModelTotal = tvModelTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailModelContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailModelContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives this layout's root; addView below attaches
    // it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.show_detail_model_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailModelContentLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being searched; a break leaves it pointing at the missing view, for example
    // tv_model_title when the first two lookups succeed and the third returns null.
    int id;
    missingId: {
      id = R.id.iv_model_icon;
      ImageView ivModelIcon = rootView.findViewById(id);
      if (ivModelIcon == null) {
        break missingId;
      }

      id = R.id.tv_model_content;
      TextView tvModelContent = rootView.findViewById(id);
      if (tvModelContent == null) {
        break missingId;
      }

      id = R.id.tv_model_title;
      TextView tvModelTitle = rootView.findViewById(id);
      if (tvModelTitle == null) {
        break missingId;
      }

      id = R.id.tv_model_total;
      TextView tvModelTotal = rootView.findViewById(id);
      if (tvModelTotal == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout; the views found are
      // stored as they are.
      return new ShowDetailModelContentLayoutBinding((ConstraintLayout) rootView, ivModelIcon,
          tvModelContent, tvModelTitle, tvModelTotal);
    }
    // getResourceName converts the saved ID into its readable resource name, so the exception
    // message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
