/*
 * Wraps the layout_error_ticket_no_login tree, exposing its image, message and retry views as
 * typed fields. Both inflate paths end in bind, which finds the three children in a fixed order;
 * an instance exists only once all are found, and otherwise bind throws with the first missing
 * view's resource name.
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

public final class LayoutErrorTicketNoLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView resultImage;

  /**
   * The root itself under another name; bind gets it by casting rootView, which assumes the root
   * is a LinearLayout.
   */
  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultMessage;

  @NonNull
  public final TextView tvRetry;

  private LayoutErrorTicketNoLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView resultImage, @NonNull LinearLayout resultLayout,
      @NonNull TextView resultMessage, @NonNull TextView tvRetry) {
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
  public static LayoutErrorTicketNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorTicketNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached, then attach by hand when asked, so the view passed to bind is always the
    // inflated root and never the parent.
    View root = inflater.inflate(R.layout.layout_error_ticket_no_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorTicketNoLoginBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return while id still holds the failing lookup, e.g. tvRetry when
    // image and message were found but the retry view was not.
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

      return new LayoutErrorTicketNoLoginBinding((LinearLayout) rootView, resultImage, resultLayout,
          resultMessage, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
