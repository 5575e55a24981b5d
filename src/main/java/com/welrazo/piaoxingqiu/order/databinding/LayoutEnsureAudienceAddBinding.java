/*
 * Gives typed access to the four child views of the ConstraintLayout-rooted
 * R.layout.layout_ensure_audience_add tree: two Guidelines and two TextViews. Callers either
 * inflate it, which always goes through bind, or bind a root that is already inflated. bind stops
 * at the first absent view and throws.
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

import com.welrazo.piaoxingqiu.order.R;
import com.welrazo.piaoxingqiu.order.R;

public final class LayoutEnsureAudienceAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same R.id.glLeft and R.id.glRight ids are used by other bindings in this package. Lookups
   * stay unambiguous only because each bind searches its own root.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final TextView tvAudienceAdd;

  @NonNull
  public final TextView tvAudienceContent;

  private LayoutEnsureAudienceAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull TextView tvAudienceAdd,
      @NonNull TextView tvAudienceContent) {
    this.rootView = rootView;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.tvAudienceAdd = tvAudienceAdd;
    this.tvAudienceContent = tvAudienceContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnsureAudienceAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnsureAudienceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ensure_audience_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnsureAudienceAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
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

      id = R.id.tvAudienceAdd;
      TextView tvAudienceAdd = rootView.findViewById(id);
      if (tvAudienceAdd == null) {
        break missingId;
      }

      id = R.id.tvAudienceContent;
      TextView tvAudienceContent = rootView.findViewById(id);
      if (tvAudienceContent == null) {
        break missingId;
      }

      // Every argument is non-null at this point. The one remaining failure is the cast, for a
      // root that is not a ConstraintLayout.
      return new LayoutEnsureAudienceAddBinding((ConstraintLayout) rootView, glLeft, glRight,
          tvAudienceAdd, tvAudienceContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name. For example, the message ends
    // in tvAudienceAdd when only glLeft and glRight were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
