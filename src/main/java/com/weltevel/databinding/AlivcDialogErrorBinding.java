/*
 * Binds the layout alivc_dialog_error to typed references. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up four required children by id and
 * returns a holder whose root must be a LinearLayout. Callers reach the whole tree through getRoot
 * and the children through the public final fields, which never change after construction.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class AlivcDialogErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView msg;

  @NonNull
  public final RelativeLayout retry;

  @NonNull
  public final TextView retryBtn;

  private AlivcDialogErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
      @NonNull TextView msg, @NonNull RelativeLayout retry, @NonNull TextView retryBtn) {
    this.rootView = rootView;
    this.code = code;
    this.msg = msg;
    this.retry = retry;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcDialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are built for it. Attaching is done by
    // hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.alivc_dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcDialogErrorBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = IdRes.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = IdRes.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = IdRes.retry;
      RelativeLayout retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = IdRes.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      return new AlivcDialogErrorBinding((LinearLayout) rootView, code, msg, retry, retryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
