/*
 * Gives typed, non-null access to the five views of the dialog_app_http_error_common layout: one
 * ImageView field and four TextView fields. The two inflate overloads end in bind, and bind can
 * also take a root inflated elsewhere. It looks up ivIcon, tvComments, tvNegative, tvPositive and
 * tvSubComment in that order and throws a NullPointerException naming the first one missing, so a
 * partial layout never produces a binding.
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
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;

public final class DialogAppHttpErrorCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvSubComment;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private DialogAppHttpErrorCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvComments, @NonNull TextView tvNegative,
      @NonNull TextView tvPositive, @NonNull TextView tvSubComment) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvComments = tvComments;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvSubComment = tvSubComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static DialogAppHttpErrorCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppHttpErrorCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that parent only shapes the layout parameters. Adding the view is
    // left to attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_app_http_error_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppHttpErrorCommonBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = rootView.findViewById(id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvSubComment;
      TextView tvSubComment = rootView.findViewById(id);
      if (tvSubComment == null) {
        break missingId;
      }

      // Reached only when every lookup has passed; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogAppHttpErrorCommonBinding((ConstraintLayout) rootView, ivIcon, tvComments,
          tvNegative, tvPositive, tvSubComment);
    }
    // Example: if only tvSubComment is absent, the first four checks pass, id ends as
    // R.id.tvSubComment, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
