/*
 * Binds the show_grab_strategy_item layout, rooted in a RelativeLayout, to a completed-tag image
 * and three text views. inflate creates the tree and passes its root to bind. bind looks up the
 * four children in order and either builds the holder or throws a NullPointerException naming the
 * first id missing.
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
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

/**
 * The holder can be created again for each inflated item view. Each instance keeps references only
 * to the views under its own root.
 */
public final class ShowGrabStrategyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ivCompletedTag is required by bind like the text views, so it must exist in the layout even
   * when the image is hidden.
   */
  @NonNull
  public final ImageView ivCompletedTag;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ShowGrabStrategyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCompletedTag, @NonNull TextView tvButton, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCompletedTag = ivCompletedTag;
    this.tvButton = tvButton;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowGrabStrategyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowGrabStrategyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. An adapter can pass its parent
    // with attachToParent false and let the list attach the row itself.
    View root = inflater.inflate(R.layout.show_grab_strategy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowGrabStrategyItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the code after the block can report it. A missing tvDesc,
    // for instance, leaves id at R.id.tvDesc after ivCompletedTag and tvButton pass.
    missingId: {
      id = R.id.ivCompletedTag;
      ImageView ivCompletedTag = (ImageView) rootView.findViewById(id);
      if (ivCompletedTag == null) {
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = (TextView) rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root cast fails with
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ShowGrabStrategyItemBinding((RelativeLayout) rootView, ivCompletedTag, tvButton,
          tvDesc, tvTitle);
    }
    // The resource name of the failing id makes the exception message identify the missing view
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
