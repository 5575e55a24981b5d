/*
 * Binds a show title item to fields for a tag FlexboxLayout, a Space and the name label. inflate
 * inflates detached, optionally adds the root to a parent, and calls bind. bind finds the three
 * children in order, throws a NullPointerException naming the first absent one, and otherwise
 * wraps the root, which must be a ConstraintLayout.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.welrazo.piaoxingqiu.show.R;
import com.welrazo.piaoxingqiu.show.R;

public final class ItemRecycleShowTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FlexboxLayout flTag;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvShowName;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private ItemRecycleShowTitleBinding(@NonNull ConstraintLayout root,
      @NonNull FlexboxLayout flTag, @NonNull Space space, @NonNull TextView tvShowName) {
    this.root = root;
    this.flTag = flTag;
    this.space = space;
    this.tvShowName = tvShowName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecycleShowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the item root because attach is false; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_recycle_show_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleShowTitleBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingName;
    // Each break jumps to the throw with missingName left at the view that was not found.
    missingId: {
      missingName = "flTag";
      FlexboxLayout flTag = (FlexboxLayout) rootView.findViewById(R.id.flTag);
      if (flTag == null) {
        break missingId;
      }

      missingName = "space";
      // The Space is required like the others, so a layout that drops it fails in bind.
      Space space = (Space) rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      missingName = "tvShowName";
      TextView tvShowName = (TextView) rootView.findViewById(R.id.tvShowName);
      if (tvShowName == null) {
        break missingId;
      }

      return new ItemRecycleShowTitleBinding((ConstraintLayout) rootView, flTag, space,
          tvShowName);
    }
    // Example: a layout missing tvShowName passes flTag and space, breaks at the third lookup, and
    // reports tvShowName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
