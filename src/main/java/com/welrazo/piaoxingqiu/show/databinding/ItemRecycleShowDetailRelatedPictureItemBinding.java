/*
 * Binds a list item whose whole layout is a single ImageView. inflate inflates it detached,
 * optionally adds it to the parent, and bind checks that the root carries the itemIv id before
 * wrapping it.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;
import com.welrazo.piaoxingqiu.show.R;

public final class ItemRecycleShowDetailRelatedPictureItemBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  @NonNull
  public final ImageView itemIv;

  private ItemRecycleShowDetailRelatedPictureItemBinding(@NonNull ImageView root,
      @NonNull ImageView itemIv) {
    this.root = root;
    this.itemIv = itemIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecycleShowDetailRelatedPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the ImageView itself; with attachToParent true the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_recycle_show_detail_related_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleShowDetailRelatedPictureItemBinding bind(@NonNull View rootView) {
    // An ImageView is not a ViewGroup, so findViewById can only match rootView itself. This makes
    // itemIv and root the same object, and the root must carry the itemIv id.
    ImageView itemIv = (ImageView) rootView.findViewById(R.id.itemIv);
    if (itemIv == null) {
      // Example: an ImageView root inflated without the itemIv id gives a null lookup, so bind
      // throws with ID itemIv.
      throw new NullPointerException("Missing required view with ID: ".concat("itemIv"));
    }
    return new ItemRecycleShowDetailRelatedPictureItemBinding((ImageView) rootView, itemIv);
  }
}
