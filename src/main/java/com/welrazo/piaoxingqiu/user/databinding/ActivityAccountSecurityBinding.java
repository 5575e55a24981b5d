/*
 * Binds an account-security screen whose root is a LinearLayout to four children: a TextView, an
 * ImageView, a ConstraintLayout and a nested LinearLayout. Each field is final and set once by the
 * private constructor, which only bind calls. inflate creates the view tree and passes it to bind;
 * bind resolves the children in declaration order and throws on the first one it cannot find.
 */
package com.welrazo.piaoxingqiu.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.user.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountClose;

  @NonNull
  public final ImageView accountCloseNext;

  @NonNull
  public final ConstraintLayout csytAccountClose;

  @NonNull
  public final LinearLayout userActivitySetting;

  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountClose, @NonNull ImageView accountCloseNext,
      @NonNull ConstraintLayout csytAccountClose, @NonNull LinearLayout userActivitySetting) {
    this.rootView = rootView;
    this.accountClose = accountClose;
    this.accountCloseNext = accountCloseNext;
    this.csytAccountClose = csytAccountClose;
    this.userActivitySetting = userActivitySetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; with attachToParent true the view is added below
    // and the parent must not be null.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The name placed in missingId is the field name, not the resource id; e.g. if the view with
    // id csyt_account_close is absent, the message ends in csytAccountClose.
    missingId: {
      missingId = "accountClose";
      TextView accountClose = rootView.findViewById(R.id.account_close);
      if (accountClose == null) {
        break missingId;
      }

      missingId = "accountCloseNext";
      ImageView accountCloseNext = rootView.findViewById(R.id.account_close_next);
      if (accountCloseNext == null) {
        break missingId;
      }

      missingId = "csytAccountClose";
      ConstraintLayout csytAccountClose = rootView.findViewById(R.id.csyt_account_close);
      if (csytAccountClose == null) {
        break missingId;
      }

      missingId = "userActivitySetting";
      // userActivitySetting is a LinearLayout found inside the root, which is also a LinearLayout;
      // the lookup checks the root too, so they are the same object if the root has this id.
      LinearLayout userActivitySetting = rootView.findViewById(R.id.user_activity_setting);
      if (userActivitySetting == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // four lookups have succeeded.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, accountClose,
          accountCloseNext, csytAccountClose, userActivitySetting);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
