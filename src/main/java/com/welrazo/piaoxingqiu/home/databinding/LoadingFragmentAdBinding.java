/*
 * Binds the loading_fragment_ad layout, a LinearLayout root with five required children: an
 * ImageView, a SimpleDraweeView, a RelativeLayout, a FullScreenVideoView and a TextView. inflate
 * builds the tree, adds it to the parent when asked, and passes the root to bind. bind looks up
 * the children in field order and stops at the first missing one, throwing a NullPointerException
 * whose message carries that view's resource name. Callers get back a holder whose public final
 * fields reach each view without further lookups.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.home.R;
import com.welrazo.piaoxingqiu.home.loading.loadingAdFragment.FullScreenVideoView;

public final class LoadingFragmentAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adBottomLogoIv;

  @NonNull
  public final SimpleDraweeView adImg;

  @NonNull
  public final RelativeLayout adInfoRl;

  @NonNull
  public final FullScreenVideoView adVideoVv;

  @NonNull
  public final TextView closeTv;

  private LoadingFragmentAdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adBottomLogoIv, @NonNull SimpleDraweeView adImg,
      @NonNull RelativeLayout adInfoRl, @NonNull FullScreenVideoView adVideoVv,
      @NonNull TextView closeTv) {
    this.rootView = rootView;
    this.adBottomLogoIv = adBottomLogoIv;
    this.adImg = adImg;
    this.adInfoRl = adInfoRl;
    this.adVideoVv = adVideoVv;
    this.closeTv = closeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment depends on attachToParent, and a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.loading_fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFragmentAdBinding bind(@NonNull View rootView) {
    // id always holds the last ID attempted, so the exception after a break can report exactly
    // which view was absent.
    int id;
    missingId: {
      id = R.id.adBottomLogoIv;
      ImageView adBottomLogoIv = rootView.findViewById(id);
      if (adBottomLogoIv == null) {
        break missingId;
      }

      id = R.id.adImg;
      SimpleDraweeView adImg = rootView.findViewById(id);
      if (adImg == null) {
        break missingId;
      }

      id = R.id.adInfoRl;
      RelativeLayout adInfoRl = rootView.findViewById(id);
      if (adInfoRl == null) {
        break missingId;
      }

      id = R.id.adVideoVv;
      // findViewById is generic, so this assignment inserts a cast: a view with this ID that is
      // not a FullScreenVideoView throws ClassCastException instead of the missing-view exception.
      FullScreenVideoView adVideoVv = rootView.findViewById(id);
      if (adVideoVv == null) {
        break missingId;
      }

      id = R.id.closeTv;
      TextView closeTv = rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      // rootView must be this layout's LinearLayout root, or the cast throws ClassCastException.
      return new LoadingFragmentAdBinding((LinearLayout) rootView, adBottomLogoIv, adImg, adInfoRl,
          adVideoVv, closeTv);
    }
    // This line is reached only through a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
