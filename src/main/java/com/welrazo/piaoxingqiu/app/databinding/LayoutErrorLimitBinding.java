/*
 * Wraps the layout_error_limit tree so code can set its image, message and retry views without its
 * own lookups. The inflate overloads create the tree, optionally attach it, and delegate to bind,
 * which either returns an instance whose four view fields are all non-null or throws a
 * NullPointerException naming the missing view.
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

public final class LayoutErrorLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView resultImage;

  /**
   * Points at the root LinearLayout itself; bind obtains it by cast, not by id.
   */
  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultMessage;

  @NonNull
  public final TextView tvRetry;

  private LayoutErrorLimitBinding(@NonNull LinearLayout rootView, @NonNull ImageView resultImage,
      @NonNull LinearLayout resultLayout, @NonNull TextView resultMessage,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.resultImage = resultImage;
    this.resultLayout = resultLayout;
    this.resultMessage = resultMessage;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below via addView so that
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_error_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorLimitBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the one just tried, letting the code
    // after the block name it; the successful path returns from inside.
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

      id = R.id.tvRetry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      return new LayoutErrorLimitBinding((LinearLayout) rootView, resultImage, resultLayout,
          resultMessage, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
