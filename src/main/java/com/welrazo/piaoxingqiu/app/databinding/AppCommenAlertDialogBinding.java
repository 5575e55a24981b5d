/*
 * Gives typed access to the root LinearLayout of the alert dialog layout: its button row, three
 * button text views, three split-line views and the root itself as dialogRootView. inflate creates
 * the hierarchy and passes it to bind. bind checks each child in a fixed order and builds the
 * binding only when every lookup succeeds; otherwise it throws an exception naming the first
 * missing ID.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;

public final class AppCommenAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnsLayout;

  @NonNull
  public final TextView centerBtn;

  @NonNull
  public final View centerBtnSplitLine;

  @NonNull
  public final View contentBtnsSplitLine;

  /**
   * Not found by ID: bind assigns the root view, so this field and getRoot refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout dialogRootView;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final View leftBtnSplitLine;

  @NonNull
  public final TextView rightBtn;

  private AppCommenAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnsLayout, @NonNull TextView centerBtn,
      @NonNull View centerBtnSplitLine, @NonNull View contentBtnsSplitLine,
      @NonNull LinearLayout dialogRootView, @NonNull TextView leftBtn,
      @NonNull View leftBtnSplitLine, @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.btnsLayout = btnsLayout;
    this.centerBtn = centerBtn;
    this.centerBtnSplitLine = centerBtnSplitLine;
    this.contentBtnsSplitLine = contentBtnsSplitLine;
    this.dialogRootView = dialogRootView;
    this.leftBtn = leftBtn;
    this.leftBtnSplitLine = leftBtnSplitLine;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommenAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommenAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent only gives the root its
    // layout params.
    View root = inflater.inflate(R.layout.app_commen_alert_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommenAlertDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, and id is set before each one, so after a break it holds the ID
    // of the first view not found.
    missingId: {
      id = R.id.btns_layout;
      LinearLayout btnsLayout = rootView.findViewById(id);
      if (btnsLayout == null) {
        break missingId;
      }

      id = R.id.center_btn;
      TextView centerBtn = rootView.findViewById(id);
      if (centerBtn == null) {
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

      // Not a lookup, so id is left unchanged; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout dialogRootView = (LinearLayout) rootView;

      id = R.id.left_btn;
      TextView leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.left_btn_split_line;
      View leftBtnSplitLine = rootView.findViewById(id);
      if (leftBtnSplitLine == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      // The root appears twice: once as the private rootView and once as dialogRootView.
      return new AppCommenAlertDialogBinding((LinearLayout) rootView, btnsLayout, centerBtn,
          centerBtnSplitLine, contentBtnsSplitLine, dialogRootView, leftBtn, leftBtnSplitLine,
          rightBtn);
    }
    // For example, if every view up to content_btns_split_line exists but left_btn does not, id is
    // R.id.left_btn and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
