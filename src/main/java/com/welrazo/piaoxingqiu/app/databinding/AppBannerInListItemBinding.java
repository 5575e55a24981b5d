/*
 * Exposes a SimpleDraweeView as the root of a view binding through getRoot, which returns the
 * private root field.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class AppBannerInListItemBinding implements ViewBinding {
  @NonNull
  private SimpleDraweeView root;

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return root;
  }
}
