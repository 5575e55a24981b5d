/*
 * Exposes the views of the home_fragment_web layout, a ProgressBar, a TitleBar and an AgentWebView
 * inside a RelativeLayout root. inflate produces the root and hands it to bind, which looks the
 * three children up in a fixed order and stops at the first absent one. The root is kept twice,
 * privately as root for getRoot and publicly as rootView, both the same instance.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.weltavan.android.agentweb.AgentWebView;
import com.welrazo.piaoxingqiu.home.R;

public final class HomeFragmentWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same object that getRoot returns, since bind passes one cast of the root for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AgentWebView webview;

  private HomeFragmentWebBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rootView_, @NonNull TitleBar titleBar,
      @NonNull AgentWebView webview) {
    this.root = rootView;
    this.progress = progress;
    this.rootView = rootView_;
    this.titleBar = titleBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; adding happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      // No lookup for this view: the root itself fills the rootView field, and a root that is not
      // a RelativeLayout fails this cast.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      TitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        id = R.id.titleBar;
        break missingId;
      }

      AgentWebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        id = R.id.webview;
        break missingId;
      }

      return new HomeFragmentWebBinding((RelativeLayout) rootView, progress, rootView_, titleBar,
          webview);
    }
    // The message ends with the full resource name of the first missing ID; with both titleBar and
    // webview absent, it names titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
