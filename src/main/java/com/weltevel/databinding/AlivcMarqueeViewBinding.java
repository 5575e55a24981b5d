/*
 * Binds the marquee layout, a RelativeLayout root that contains one required TextView. The root is
 * also exposed as marqueeRoot. inflate creates the layout without attaching it and passes it to
 * bind, which throws naming tv_content when that view is absent.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class AlivcMarqueeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, set in bind by casting the root.
   */
  @NonNull
  public final RelativeLayout marqueeRoot;

  @NonNull
  public final TextView tvContent;

  private AlivcMarqueeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout marqueeRoot, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.marqueeRoot = marqueeRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcMarqueeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcMarqueeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams; attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.alivc_marquee_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcMarqueeViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Cast first, so a root that is not a RelativeLayout throws ClassCastException before
      // tv_content is looked up.
      RelativeLayout marqueeRoot = (RelativeLayout) rootView;

      id = IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new AlivcMarqueeViewBinding((RelativeLayout) rootView, marqueeRoot, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
