/*
 * Binds the show-grab header layout, a ConstraintLayout root holding two TextViews. Both inflate
 * overloads inflate R.layout.item_show_grab_header and finish in bind. bind looks up the two
 * children by ID and either builds the binding or throws, naming the first ID it could not find.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

public final class ItemShowGrabHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvItemShowGrabHeaderDesc;

  @NonNull
  public final TextView tvItemShowGrabHeaderTitle;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private ItemShowGrabHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvItemShowGrabHeaderDesc, @NonNull TextView tvItemShowGrabHeaderTitle) {
    this.root = root;
    this.tvItemShowGrabHeaderDesc = tvItemShowGrabHeaderDesc;
    this.tvItemShowGrabHeaderTitle = tvItemShowGrabHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemShowGrabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowGrabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually, so bind receives the layout root rather than parent,
    // which inflate would return with attach true.
    View root = inflater.inflate(R.layout.item_show_grab_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowGrabHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The description is looked up before the title, so if both are absent the exception names the
    // description ID.
    missingId: {
      id = R.id.tv_item_show_grab_header_desc;
      TextView tvItemShowGrabHeaderDesc = rootView.findViewById(id);
      if (tvItemShowGrabHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_show_grab_header_title;
      TextView tvItemShowGrabHeaderTitle = rootView.findViewById(id);
      if (tvItemShowGrabHeaderTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ConstraintLayout, even after
      // both children were found.
      return new ItemShowGrabHeaderBinding((ConstraintLayout) rootView, tvItemShowGrabHeaderDesc,
          tvItemShowGrabHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
