/*
 * Gives typed access to the root LinearLayout of the custom dialog layout: its title, content,
 * cancel and confirm text views, a FrameLayout container and a vertical line view. inflate builds
 * the hierarchy and passes it to bind. bind looks up all six children by ID before it constructs
 * the binding.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;

public final class AppCustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customCancelBtn;

  @NonNull
  public final TextView customConfirmBtn;

  @NonNull
  public final TextView customContentTv;

  /**
   * The view under custom_dialog_layout must be a FrameLayout, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout customDialogLayout;

  @NonNull
  public final TextView customTitleTv;

  /**
   * Matches the ID cutom_btn_verticalLine exactly; renaming that ID in the layout requires
   * changing the lookup in bind as well.
   */
  @NonNull
  public final View cutomBtnVerticalLine;

  private AppCustomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView customCancelBtn,
      @NonNull TextView customConfirmBtn, @NonNull TextView customContentTv,
      @NonNull FrameLayout customDialogLayout, @NonNull TextView customTitleTv,
      @NonNull View cutomBtnVerticalLine) {
    this.rootView = rootView;
    this.customCancelBtn = customCancelBtn;
    this.customConfirmBtn = customConfirmBtn;
    this.customContentTv = customContentTv;
    this.customDialogLayout = customDialogLayout;
    this.customTitleTv = customTitleTv;
    this.cutomBtnVerticalLine = cutomBtnVerticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching; a non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.app_custom_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCustomDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so a break leaves it holding the first absent ID; reaching the
    // return means all six were found.
    missingId: {
      id = R.id.custom_cancel_btn;
      TextView customCancelBtn = rootView.findViewById(id);
      if (customCancelBtn == null) {
        break missingId;
      }

      id = R.id.custom_confirm_btn;
      TextView customConfirmBtn = rootView.findViewById(id);
      if (customConfirmBtn == null) {
        break missingId;
      }

      id = R.id.custom_content_tv;
      TextView customContentTv = rootView.findViewById(id);
      if (customContentTv == null) {
        break missingId;
      }

      id = R.id.custom_dialog_layout;
      FrameLayout customDialogLayout = rootView.findViewById(id);
      if (customDialogLayout == null) {
        break missingId;
      }

      id = R.id.custom_title_tv;
      TextView customTitleTv = rootView.findViewById(id);
      if (customTitleTv == null) {
        break missingId;
      }

      id = R.id.cutom_btn_verticalLine;
      View cutomBtnVerticalLine = rootView.findViewById(id);
      if (cutomBtnVerticalLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new AppCustomDialogBinding((LinearLayout) rootView, customCancelBtn, customConfirmBtn,
          customContentTv, customDialogLayout, customTitleTv, cutomBtnVerticalLine);
    }
    // For example, if only custom_title_tv is absent, the first five lookups before it still run
    // in order, and the message names R.id.custom_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
