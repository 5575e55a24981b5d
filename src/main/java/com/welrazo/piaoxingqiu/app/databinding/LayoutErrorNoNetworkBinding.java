/*
 * Wraps the layout_error_no_network tree, giving typed access to its image, message, tips and
 * retry views. Callers inflate through either overload or bind an existing view; bind checks the
 * children in order and returns only when all are found, otherwise it throws naming the first
 * missing id.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;

public final class LayoutErrorNoNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView resultImage;

  /**
   * Same view as getRoot, taken by casting the root, so the root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultMessage;

  @NonNull
  public final TextView resultTips;

  @NonNull
  public final TextView tvRetry;

  private LayoutErrorNoNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView resultImage, @NonNull LinearLayout resultLayout,
      @NonNull TextView resultMessage, @NonNull TextView resultTips, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.resultImage = resultImage;
    this.resultLayout = resultLayout;
    this.resultMessage = resultMessage;
    this.resultTips = resultTips;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree is built detached and its root layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorNoNetworkBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups in the order result_image, result_message, result_tips, tvRetry; with tips and
    // retry both absent, id stops at result_tips and that is the one reported.
    missingId: {
      id = R.id.result_image;
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      LinearLayout resultLayout = (LinearLayout) rootView;

      id = R.id.result_message;
      TextView resultMessage = rootView.findViewById(id);
      if (resultMessage == null) {
        break missingId;
      }

      id = R.id.result_tips;
      TextView resultTips = rootView.findViewById(id);
      if (resultTips == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      return new LayoutErrorNoNetworkBinding((LinearLayout) rootView, resultImage, resultLayout,
          resultMessage, resultTips, tvRetry);
    }
    // Resolves the numeric id to its resource name for the message; reached only when a lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
