/*
 * Binds the kick-dialog layout under a RelativeLayout root, holding an icon, a message TextView
 * and a Button named yes. inflate creates the views without attaching them and passes the root to
 * bind. bind looks up the three ids in order and throws naming the first one that is absent. The
 * root is reached only through getRoot, not through a separate field.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class AlivcKickDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button yes;

  private AlivcKickDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDialogIcon,
      @NonNull TextView tvMessage, @NonNull Button yes) {
    this.rootView = rootView;
    this.ivDialogIcon = ivDialogIcon;
    this.tvMessage = tvMessage;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcKickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcKickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams; addView below attaches the root when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.alivc_kick_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcKickDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null result breaks out with id naming that view. For example, if iv_dialog_icon and
    // tv_message are found but yes is not, the message reports the resource name of yes.
    missingId: {
      id = IdRes.iv_dialog_icon;
      ImageView ivDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogIcon == null) {
        break missingId;
      }

      id = IdRes.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = IdRes.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three lookups succeed, so a root of another
      // type fails with ClassCastException rather than the missing-view exception.
      return new AlivcKickDialogBinding((RelativeLayout) rootView, ivDialogIcon, tvMessage, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
