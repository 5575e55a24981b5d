/*
 * Gives typed access to the root LinearLayout of the empty-coupon layout and to its image, message
 * and retry views. inflate builds the hierarchy and passes it to bind, which looks up each child
 * and builds the binding only when all are present.
 */
package com.priberel.piaoxinqiu.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priberel.piaoxinqiu.coupon.R;

public final class LayoutEmptyCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView resultImage;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultMessage;

  @NonNull
  public final TextView tvRetry;

  private LayoutEmptyCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView resultImage,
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
  public static LayoutEmptyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_empty_coupon, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyCouponBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.result_image;
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so id is not updated here and an error can never
      // name this field; a root that is not a LinearLayout throws ClassCastException.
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

      return new LayoutEmptyCouponBinding((LinearLayout) rootView, resultImage, resultLayout,
          resultMessage, tvRetry);
    }
    // Reached only through a break. For example, id holds R.id.tvRetry when the image and message
    // exist but the retry view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
