/*
 * Binds the views of the user_activity_phone_normal layout to typed public fields, so callers can
 * reach the phone input with its prefix, delete icon and bottom line, the close icon, the title
 * group and texts, the agreement texts and the send-code text without doing their own lookups.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor, so
 * an instance exists only when every lookup succeeded. getRoot returns the layout root that bind
 * was given. If a view's ID is missing, binding stops with a NullPointerException that names that
 * field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.common.font.FontEditText;
import com.welrazo.piaoxingqiu.app.common.font.FontTextView;
import com.welrazo.piaoxingqiu.user.R;

public final class UserActivityPhoneNormalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is ConstraintLayout because bind casts the
   * given view to it, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontEditText etPhoneInput;

  @NonNull
  public final Group groupPhoneTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInputDelete;

  /**
   * Found by its own ID inside the root. It is a separate reference from rootView unless the root
   * itself carries that ID, because findViewById also checks the view it is called on.
   */
  @NonNull
  public final ConstraintLayout loginRootView;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvLoginAgreementTip;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final FontTextView tvPhonePrefix;

  @NonNull
  public final TextView tvPhoneSubtitle;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvSendSmscode;

  @NonNull
  public final View viewInputBottomLine;

  /**
   * Private so that bind is the sole caller. It only stores references and checks nothing, relying
   * on bind to pass non-null views.
   */
  private UserActivityPhoneNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontEditText etPhoneInput, @NonNull Group groupPhoneTitle,
      @NonNull ImageView ivClose, @NonNull ImageView ivInputDelete,
      @NonNull ConstraintLayout loginRootView, @NonNull TextView tvLoginAgreement,
      @NonNull TextView tvLoginAgreementTip, @NonNull TextView tvPhone,
      @NonNull FontTextView tvPhonePrefix, @NonNull TextView tvPhoneSubtitle,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvSendSmscode,
      @NonNull View viewInputBottomLine) {
    this.rootView = rootView;
    this.etPhoneInput = etPhoneInput;
    this.groupPhoneTitle = groupPhoneTitle;
    this.ivClose = ivClose;
    this.ivInputDelete = ivInputDelete;
    this.loginRootView = loginRootView;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvLoginAgreementTip = tvLoginAgreementTip;
    this.tvPhone = tvPhone;
    this.tvPhonePrefix = tvPhonePrefix;
    this.tvPhoneSubtitle = tvPhoneSubtitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSendSmscode = tvSendSmscode;
    this.viewInputBottomLine = viewInputBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityPhoneNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root gets no layout params from a container and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPhoneNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build layout params for the root from the
    // parent's type without attaching it. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.user_activity_phone_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a view is missing, the inflated root may already have
    // been added to the parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static UserActivityPhoneNormalBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so the error names the missing one.
    String missingId;
    // A failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw with missingId naming that view.
    missingId: {
      // Lookups run in field order, so only the first missing view is reported. For example, if
      // both ivClose and tvPhone were absent, the message would end in ivClose.
      missingId = "etPhoneInput";
      FontEditText etPhoneInput = rootView.findViewById(R.id.et_phone_input);
      if (etPhoneInput == null) {
        break missingId;
      }

      missingId = "groupPhoneTitle";
      Group groupPhoneTitle = rootView.findViewById(R.id.group_phone_title);
      if (groupPhoneTitle == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivInputDelete";
      ImageView ivInputDelete = rootView.findViewById(R.id.iv_input_delete);
      if (ivInputDelete == null) {
        break missingId;
      }

      missingId = "loginRootView";
      ConstraintLayout loginRootView = rootView.findViewById(R.id.login_root_view);
      if (loginRootView == null) {
        break missingId;
      }

      missingId = "tvLoginAgreement";
      TextView tvLoginAgreement = rootView.findViewById(R.id.tv_login_agreement);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      missingId = "tvLoginAgreementTip";
      TextView tvLoginAgreementTip = rootView.findViewById(R.id.tv_login_agreement_tip);
      if (tvLoginAgreementTip == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      missingId = "tvPhonePrefix";
      FontTextView tvPhonePrefix = rootView.findViewById(R.id.tv_phone_prefix);
      if (tvPhonePrefix == null) {
        break missingId;
      }

      missingId = "tvPhoneSubtitle";
      TextView tvPhoneSubtitle = rootView.findViewById(R.id.tv_phone_subtitle);
      if (tvPhoneSubtitle == null) {
        break missingId;
      }

      missingId = "tvPhoneTitle";
      TextView tvPhoneTitle = rootView.findViewById(R.id.tv_phone_title);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      missingId = "tvSendSmscode";
      TextView tvSendSmscode = rootView.findViewById(R.id.tv_send_smscode);
      if (tvSendSmscode == null) {
        break missingId;
      }

      missingId = "viewInputBottomLine";
      View viewInputBottomLine = rootView.findViewById(R.id.view_input_bottom_line);
      if (viewInputBottomLine == null) {
        break missingId;
      }

      return new UserActivityPhoneNormalBinding((ConstraintLayout) rootView, etPhoneInput,
          groupPhoneTitle, ivClose, ivInputDelete, loginRootView, tvLoginAgreement,
          tvLoginAgreementTip, tvPhone, tvPhonePrefix, tvPhoneSubtitle, tvPhoneTitle, tvSendSmscode,
          viewInputBottomLine);
    }
    // Reached only through a break. A missing et_phone_input gives "Missing required view with ID:
    // etPhoneInput", which names the field rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
