/*
 * Exposes an ImageView and a TextView from a LinearLayout-rooted tree as fields. inflate builds
 * the tree and delegates to bind, which throws if either view is absent and otherwise returns a
 * wrapper whose fields are all set.
 */
package com.welrazo.piaoxingqiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.R;

public final class DialogOpenNotificationBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView closeBtn;

  @NonNull public final TextView openNotificationBtn;

  private DialogOpenNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView openNotificationBtn) {
    // All references are final, so an instance keeps the views it was bound to for its whole life.
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.openNotificationBtn = openNotificationBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation. The addView below does
    // the attaching and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_open_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // close_btn is looked up before open_notification_btn, so when both are absent the exception
    // names close_btn.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.open_notification_btn;
      TextView openNotificationBtn = rootView.findViewById(id);
      if (openNotificationBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogOpenNotificationBinding((LinearLayout) rootView, closeBtn, openNotificationBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
