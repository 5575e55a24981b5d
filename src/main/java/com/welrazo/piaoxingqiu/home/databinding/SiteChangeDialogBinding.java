/*
 * Binds the site_change_dialog layout and exposes its root LinearLayout, a nested LinearLayout,
 * two plain Views and two TextViews as final fields, each found once by id. The inflate overloads
 * build the tree and pass its root to bind. bind resolves each child in order and throws on the
 * first absent one, so a built binding never holds null. bind can also wrap a view inflated
 * elsewhere.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.home.R;
import com.welrazo.piaoxingqiu.home.R;

public final class SiteChangeDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as dialogRootView; both are the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnsLayout;

  @NonNull
  public final View centerBtnSplitLine;

  @NonNull
  public final View contentBtnsSplitLine;

  @NonNull
  public final LinearLayout dialogRootView;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  private SiteChangeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnsLayout, @NonNull View centerBtnSplitLine,
      @NonNull View contentBtnsSplitLine, @NonNull LinearLayout dialogRootView,
      @NonNull TextView leftBtn, @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.btnsLayout = btnsLayout;
    this.centerBtnSplitLine = centerBtnSplitLine;
    this.contentBtnsSplitLine = contentBtnsSplitLine;
    this.dialogRootView = dialogRootView;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. parent only supplies layout params, and the root is added below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.site_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteChangeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups use snake-case ids and run in field order. id is stored before each one so a break
    // leaves it naming the missing view; for example, when the left_btn view is absent, the
    // message names left_btn.
    missingId: {
      id = R.id.btns_layout;
      LinearLayout btnsLayout = (LinearLayout) rootView.findViewById(id);
      if (btnsLayout == null) {
        break missingId;
      }

      id = R.id.center_btn_split_line;
      View centerBtnSplitLine = rootView.findViewById(id);
      if (centerBtnSplitLine == null) {
        break missingId;
      }

      id = R.id.content_btns_split_line;
      View contentBtnsSplitLine = rootView.findViewById(id);
      if (contentBtnsSplitLine == null) {
        break missingId;
      }

      // The root doubles as dialogRootView, so it needs no lookup. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout dialogRootView = (LinearLayout) rootView;

      id = R.id.left_btn;
      TextView leftBtn = (TextView) rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = (TextView) rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      return new SiteChangeDialogBinding((LinearLayout) rootView, btnsLayout, centerBtnSplitLine,
          contentBtnsSplitLine, dialogRootView, leftBtn, rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
