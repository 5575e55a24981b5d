/*
 * Binds the layout_empty_show layout, a LinearLayout root with one ImageView and two TextViews.
 * bind resolves those three children in a fixed order, and reuses the root as resultLayout rather
 * than looking it up. A binding is returned only when all lookups succeed; the first absent id is
 * otherwise reported through a NullPointerException.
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

public final class LayoutEmptyShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultMessage;

  @NonNull
  public final TextView resultTips;

  /**
   * The arguments come from bind, which has checked each child lookup for null.
   */
  private LayoutEmptyShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView resultImage,
      @NonNull LinearLayout resultLayout, @NonNull TextView resultMessage,
      @NonNull TextView resultTips) {
    this.rootView = rootView;
    this.resultImage = resultImage;
    this.resultLayout = resultLayout;
    this.resultMessage = resultMessage;
    this.resultTips = resultTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root instead of the parent. That matters
    // because bind casts it to LinearLayout.
    View root = inflater.inflate(R.layout.layout_empty_show, parent, false);
    if (attachToParent) {
      // Attaching is a separate step that needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.result_image;
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      // No lookup is needed because resultLayout is the root, which is the same object stored as
      // rootView.
      LinearLayout resultLayout = (LinearLayout) rootView;

      id = R.id.result_message;
      TextView resultMessage = rootView.findViewById(id);
      if (resultMessage == null) {
        break missingId;
      }

      id = R.id.result_tips;
      // This is the last child checked. A missing result_tips is reported only if the image and
      // message were both present.
      TextView resultTips = rootView.findViewById(id);
      if (resultTips == null) {
        break missingId;
      }

      // All three lookups have returned views by this point.
      return new LayoutEmptyShowBinding((LinearLayout) rootView, resultImage, resultLayout,
          resultMessage, resultTips);
    }
    // Once a lookup fails, id holds that view's id. A missing result_image gives a message ending
    // in package:id/result_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
