/*
 * Binds the views of the user_activity_setting layout to typed fields: the title bar and title
 * text, the about, account-security, clear-cache, agreement, privacy and logout rows, the
 * cache-size and logout texts, and the version frame with its two texts. inflate builds the view
 * tree and hands it to bind. bind looks up each view by ID and only then calls the private
 * constructor, so every field of a returned instance is non-null. The root is a NestedScrollView,
 * and getRoot returns it for display.
 */
package com.welrazo.piaoxingqiu.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.welrazo.piaoxingqiu.user.R;

public final class UserActivitySettingBinding implements ViewBinding {
  /**
   * Typed NestedScrollView because bind casts the passed view to that type, so this binding only
   * fits a layout whose root is a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout aboutPxqLl;

  @NonNull
  public final LinearLayout accountSecurityLl;

  @NonNull
  public final TextView cacheSizeTv;

  @NonNull
  public final LinearLayout clearCacheLl;

  @NonNull
  public final LinearLayout logoutLl;

  @NonNull
  public final TextView logoutTv;

  /**
   * Found by ID like the other views. If the root itself has the scrollView ID, this field and
   * rootView are the same object, since findViewById matches the view it is called on.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * TitleBar comes from the com.hjq.bar library, and bind requires it to be present like any other
   * view.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout userAgreementLl;

  @NonNull
  public final LinearLayout userPrivacyLl;

  @NonNull
  public final TextView versionBtnTv;

  @NonNull
  public final FrameLayout versionFl;

  @NonNull
  public final TextView versionTv;

  /**
   * Assigns each argument to its field with no checks. Non-null values depend on bind being the
   * only caller.
   */
  private UserActivitySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout aboutPxqLl, @NonNull LinearLayout accountSecurityLl,
      @NonNull TextView cacheSizeTv, @NonNull LinearLayout clearCacheLl,
      @NonNull LinearLayout logoutLl, @NonNull TextView logoutTv,
      @NonNull NestedScrollView scrollView, @NonNull TitleBar titleBar, @NonNull TextView titleTv,
      @NonNull LinearLayout userAgreementLl, @NonNull LinearLayout userPrivacyLl,
      @NonNull TextView versionBtnTv, @NonNull FrameLayout versionFl, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.aboutPxqLl = aboutPxqLl;
    this.accountSecurityLl = accountSecurityLl;
    this.cacheSizeTv = cacheSizeTv;
    this.clearCacheLl = clearCacheLl;
    this.logoutLl = logoutLl;
    this.logoutTv = logoutTv;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.userAgreementLl = userAgreementLl;
    this.userPrivacyLl = userPrivacyLl;
    this.versionBtnTv = versionBtnTv;
    this.versionFl = versionFl;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach. The root is left without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here, and attachment happens separately
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path funnels through bind, so missing-view errors look the same whether the
    // binding came from inflate or bind.
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so the error names the missing one.
    String missingId;
    // Leaving the block early is the only way to reach the throw. Completing every lookup ends in
    // the return inside it.
    missingId: {
      // The order of these lookups decides which name is reported. If aboutPxqLl and versionTv
      // were both absent, the error would name aboutPxqLl.
      missingId = "aboutPxqLl";
      LinearLayout aboutPxqLl = rootView.findViewById(R.id.aboutPxqLl);
      if (aboutPxqLl == null) {
        break missingId;
      }

      missingId = "accountSecurityLl";
      LinearLayout accountSecurityLl = rootView.findViewById(R.id.accountSecurityLl);
      if (accountSecurityLl == null) {
        break missingId;
      }

      missingId = "cacheSizeTv";
      TextView cacheSizeTv = rootView.findViewById(R.id.cacheSizeTv);
      if (cacheSizeTv == null) {
        break missingId;
      }

      missingId = "clearCacheLl";
      LinearLayout clearCacheLl = rootView.findViewById(R.id.clearCacheLl);
      if (clearCacheLl == null) {
        break missingId;
      }

      missingId = "logoutLl";
      LinearLayout logoutLl = rootView.findViewById(R.id.logoutLl);
      if (logoutLl == null) {
        break missingId;
      }

      missingId = "logoutTv";
      TextView logoutTv = rootView.findViewById(R.id.logoutTv);
      if (logoutTv == null) {
        break missingId;
      }

      missingId = "scrollView";
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "userAgreementLl";
      LinearLayout userAgreementLl = rootView.findViewById(R.id.userAgreementLl);
      if (userAgreementLl == null) {
        break missingId;
      }

      missingId = "userPrivacyLl";
      LinearLayout userPrivacyLl = rootView.findViewById(R.id.userPrivacyLl);
      if (userPrivacyLl == null) {
        break missingId;
      }

      missingId = "versionBtnTv";
      TextView versionBtnTv = rootView.findViewById(R.id.versionBtnTv);
      if (versionBtnTv == null) {
        break missingId;
      }

      missingId = "versionFl";
      FrameLayout versionFl = rootView.findViewById(R.id.versionFl);
      if (versionFl == null) {
        break missingId;
      }

      missingId = "versionTv";
      TextView versionTv = rootView.findViewById(R.id.versionTv);
      if (versionTv == null) {
        break missingId;
      }

      // This cast happens only after all fourteen lookups succeed, so a root of the wrong type
      // still fails here even when every child exists.
      return new UserActivitySettingBinding((NestedScrollView) rootView, aboutPxqLl,
          accountSecurityLl, cacheSizeTv, clearCacheLl, logoutLl, logoutTv, scrollView, titleBar,
          titleTv, userAgreementLl, userPrivacyLl, versionBtnTv, versionFl, versionTv);
    }
    // The message uses the field name held in missingId. A missing versionFl yields "Missing
    // required view with ID: versionFl".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
