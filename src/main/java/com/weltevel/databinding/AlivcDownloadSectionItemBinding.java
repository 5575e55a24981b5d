/*
 * Binds the section-item layout. Its LinearLayout root is exposed twice, through getRoot and as
 * llSectionRootView, alongside one required title TextView. The inflate overloads inflate the
 * layout without attaching it and delegate to bind, which throws naming the title id if that view
 * is absent.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class AlivcDownloadSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSectionRootView;

  @NonNull
  public final TextView tvSectionItemTitle;

  private AlivcDownloadSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSectionRootView, @NonNull TextView tvSectionItemTitle) {
    this.rootView = rootView;
    this.llSectionRootView = llSectionRootView;
    this.tvSectionItemTitle = tvSectionItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcDownloadSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcDownloadSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.alivc_download_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcDownloadSectionItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Taken by casting the root, so it is the same object as rootView. A root that is not a
      // LinearLayout throws ClassCastException before the title is searched for.
      LinearLayout llSectionRootView = (LinearLayout) rootView;

      id = IdRes.tv_section_item_title;
      TextView tvSectionItemTitle = ViewBindings.findChildViewById(rootView, id);
      // Breaking leaves id set to tv_section_item_title, the only id this method can report.
      if (tvSectionItemTitle == null) {
        break missingId;
      }

      return new AlivcDownloadSectionItemBinding((LinearLayout) rootView, llSectionRootView,
          tvSectionItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
