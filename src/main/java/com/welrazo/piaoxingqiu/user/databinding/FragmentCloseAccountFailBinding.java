/*
 * Binds the screen shown when closing an account fails, with a ConstraintLayout root, an
 * ImageView, a nested toolbar binding, four TextViews and three plain Views. inflate creates the
 * layout detached, attaches it to the parent only on request, and calls bind. bind resolves the
 * children in field order, turning the toolbar view into a LayoutToolbarBinding right after
 * finding it, and throws naming the first missing view.
 */
package com.welrazo.piaoxingqiu.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.databinding.LayoutToolbarBinding;
import com.welrazo.piaoxingqiu.user.R;

public final class FragmentCloseAccountFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseAccountFail;

  /**
   * Holds the included toolbar's binding rather than its view, so code reaches the toolbar's
   * children through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvCloseAccountFail;

  @NonNull
  public final TextView tvCloseAccountFailContact;

  @NonNull
  public final TextView tvCloseAccountFailMessage;

  /**
   * The fields typed View accept any view class at their ids; this one,
   * vCloseAccountFailTipsBottom and vCloseAccountFailTipsLine are checked only for presence.
   */
  @NonNull
  public final View vCloseAccountFailTipsBackground;

  @NonNull
  public final View vCloseAccountFailTipsBottom;

  @NonNull
  public final View vCloseAccountFailTipsLine;

  /**
   * Unlike the other v-prefixed fields this one is a TextView, so the view with this id must be a
   * TextView or bind throws ClassCastException.
   */
  @NonNull
  public final TextView vCloseAccountFailTipsTitle;

  /**
   * Private, so only bind creates instances, after every lookup has returned a non-null view.
   */
  private FragmentCloseAccountFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseAccountFail, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView tvCloseAccountFail, @NonNull TextView tvCloseAccountFailContact,
      @NonNull TextView tvCloseAccountFailMessage, @NonNull View vCloseAccountFailTipsBackground,
      @NonNull View vCloseAccountFailTipsBottom, @NonNull View vCloseAccountFailTipsLine,
      @NonNull TextView vCloseAccountFailTipsTitle) {
    this.rootView = rootView;
    this.ivCloseAccountFail = ivCloseAccountFail;
    this.toolbar = toolbar;
    this.tvCloseAccountFail = tvCloseAccountFail;
    this.tvCloseAccountFailContact = tvCloseAccountFailContact;
    this.tvCloseAccountFailMessage = tvCloseAccountFailMessage;
    this.vCloseAccountFailTipsBackground = vCloseAccountFailTipsBackground;
    this.vCloseAccountFailTipsBottom = vCloseAccountFailTipsBottom;
    this.vCloseAccountFailTipsLine = vCloseAccountFailTipsLine;
    this.vCloseAccountFailTipsTitle = vCloseAccountFailTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseAccountFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseAccountFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the branch below adds the view, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_close_account_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloseAccountFailBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups go from ivCloseAccountFail to vCloseAccountFailTipsTitle; e.g. if the ImageView and
    // the contact TextView are both absent, only ivCloseAccountFail is reported, since the first
    // break skips the rest.
    missingId: {
      missingId = "ivCloseAccountFail";
      ImageView ivCloseAccountFail = rootView.findViewById(R.id.iv_close_account_fail);
      if (ivCloseAccountFail == null) {
        break missingId;
      }

      missingId = "toolbar";
      // The toolbar is fetched as a plain View and then passed to the nested bind below.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups run, so it is created even when a
      // later view is missing and the method then throws.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      missingId = "tvCloseAccountFail";
      TextView tvCloseAccountFail = rootView.findViewById(R.id.tv_close_account_fail);
      if (tvCloseAccountFail == null) {
        break missingId;
      }

      missingId = "tvCloseAccountFailContact";
      TextView tvCloseAccountFailContact = rootView.findViewById(R.id.tv_close_account_fail_contact);
      if (tvCloseAccountFailContact == null) {
        break missingId;
      }

      missingId = "tvCloseAccountFailMessage";
      TextView tvCloseAccountFailMessage = rootView.findViewById(R.id.tv_close_account_fail_message);
      if (tvCloseAccountFailMessage == null) {
        break missingId;
      }

      missingId = "vCloseAccountFailTipsBackground";
      // Found as a plain View, so any view class carrying this id satisfies the lookup.
      View vCloseAccountFailTipsBackground =
          rootView.findViewById(R.id.v_close_account_fail_tips_background);
      if (vCloseAccountFailTipsBackground == null) {
        break missingId;
      }

      missingId = "vCloseAccountFailTipsBottom";
      View vCloseAccountFailTipsBottom = rootView.findViewById(R.id.v_close_account_fail_tips_bottom);
      if (vCloseAccountFailTipsBottom == null) {
        break missingId;
      }

      missingId = "vCloseAccountFailTipsLine";
      View vCloseAccountFailTipsLine = rootView.findViewById(R.id.v_close_account_fail_tips_line);
      if (vCloseAccountFailTipsLine == null) {
        break missingId;
      }

      missingId = "vCloseAccountFailTipsTitle";
      TextView vCloseAccountFailTipsTitle = rootView.findViewById(R.id.v_close_account_fail_tips_title);
      if (vCloseAccountFailTipsTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the toolbar slot receives the nested
      // binding built earlier.
      return new FragmentCloseAccountFailBinding((ConstraintLayout) rootView, ivCloseAccountFail,
          binding_toolbar, tvCloseAccountFail, tvCloseAccountFailContact, tvCloseAccountFailMessage,
          vCloseAccountFailTipsBackground, vCloseAccountFailTipsBottom, vCloseAccountFailTipsLine,
          vCloseAccountFailTipsTitle);
    }
    // Only a break reaches this line, so missingId names the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
