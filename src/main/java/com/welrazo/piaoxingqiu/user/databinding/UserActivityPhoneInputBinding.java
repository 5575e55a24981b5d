/*
 * Gives typed access to the thirteen child views of the phone-input layout: an input field, a
 * clear icon, a prefix label, agreement texts, a send button text, titles, a Group and a divider
 * line. The inflate overloads inflate R.layout.user_activity_phone_input, optionally add it to a
 * parent, and pass the root to bind. bind resolves every view by ID in field order. It returns a
 * fully populated instance only when none is missing, and otherwise throws naming the first absent
 * field. Since the fields are final and the constructor is private, bind is the only way to create
 * an instance.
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

public final class UserActivityPhoneInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontEditText etPhoneInput;

    /**
     * A ConstraintLayout Group, which lets the title views it references be shown or hidden
     * together.
     */
    @NonNull
    public final Group groupPhoneTitle;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivInputDelete;

    @NonNull
    public final ConstraintLayout loginRootView;

    @NonNull
    public final TextView tvLoginAgreement;

    @NonNull
    public final TextView tvLoginAgreementTip;

    @NonNull
    public final TextView tvPhone;

    /**
     * Typed as FontTextView rather than TextView, so bind casts the lookup to that subclass.
     */
    @NonNull
    public final FontTextView tvPhonePrefix;

    @NonNull
    public final TextView tvPhoneSubtitle;

    @NonNull
    public final TextView tvPhoneTitle;

    @NonNull
    public final TextView tvSendSmscode;

    /**
     * Kept as a plain View, so its lookup needs no cast.
     */
    @NonNull
    public final View viewInputBottomLine;

    private UserActivityPhoneInputBinding(@NonNull ConstraintLayout rootView,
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
    public static UserActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from a parent at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false so the call returns the layout root for bind.
        // Attaching is done manually below.
        View root = inflater.inflate(R.layout.user_activity_phone_input, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException, and
            // bind is never reached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityPhoneInputBinding bind(@NonNull View rootView) {
        String missingId;
        // Each step assigns missingId before its lookup, so a break leaves the name of the failing
        // view. For example, if R.id.tv_phone_prefix is not found, the later lookups are skipped
        // and missingId stays "tvPhonePrefix".
        missingId: {
            missingId = "etPhoneInput";
            // findViewById searches rootView and its descendants. The cast throws
            // ClassCastException if the view with this ID is not a FontEditText.
            FontEditText etPhoneInput = (FontEditText) rootView.findViewById(R.id.et_phone_input);
            if (etPhoneInput == null) {
                break missingId;
            }

            missingId = "groupPhoneTitle";
            Group groupPhoneTitle = (Group) rootView.findViewById(R.id.group_phone_title);
            if (groupPhoneTitle == null) {
                break missingId;
            }

            missingId = "ivClose";
            ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "ivInputDelete";
            ImageView ivInputDelete = (ImageView) rootView.findViewById(R.id.iv_input_delete);
            if (ivInputDelete == null) {
                break missingId;
            }

            missingId = "loginRootView";
            ConstraintLayout loginRootView = (ConstraintLayout) rootView.findViewById(R.id.login_root_view);
            if (loginRootView == null) {
                break missingId;
            }

            missingId = "tvLoginAgreement";
            TextView tvLoginAgreement = (TextView) rootView.findViewById(R.id.tv_login_agreement);
            if (tvLoginAgreement == null) {
                break missingId;
            }

            missingId = "tvLoginAgreementTip";
            TextView tvLoginAgreementTip = (TextView) rootView.findViewById(R.id.tv_login_agreement_tip);
            if (tvLoginAgreementTip == null) {
                break missingId;
            }

            missingId = "tvPhone";
            TextView tvPhone = (TextView) rootView.findViewById(R.id.tv_phone);
            if (tvPhone == null) {
                break missingId;
            }

            missingId = "tvPhonePrefix";
            FontTextView tvPhonePrefix = (FontTextView) rootView.findViewById(R.id.tv_phone_prefix);
            if (tvPhonePrefix == null) {
                break missingId;
            }

            missingId = "tvPhoneSubtitle";
            TextView tvPhoneSubtitle = (TextView) rootView.findViewById(R.id.tv_phone_subtitle);
            if (tvPhoneSubtitle == null) {
                break missingId;
            }

            missingId = "tvPhoneTitle";
            TextView tvPhoneTitle = (TextView) rootView.findViewById(R.id.tv_phone_title);
            if (tvPhoneTitle == null) {
                break missingId;
            }

            missingId = "tvSendSmscode";
            TextView tvSendSmscode = (TextView) rootView.findViewById(R.id.tv_send_smscode);
            if (tvSendSmscode == null) {
                break missingId;
            }

            missingId = "viewInputBottomLine";
            // Only a null result can fail here, since any View subclass is accepted.
            View viewInputBottomLine = rootView.findViewById(R.id.view_input_bottom_line);
            if (viewInputBottomLine == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed. The cast requires the root to be a
            // ConstraintLayout.
            return new UserActivityPhoneInputBinding((ConstraintLayout) rootView, etPhoneInput,
                    groupPhoneTitle, ivClose, ivInputDelete, loginRootView, tvLoginAgreement,
                    tvLoginAgreementTip, tvPhone, tvPhonePrefix, tvPhoneSubtitle, tvPhoneTitle,
                    tvSendSmscode, viewInputBottomLine);
        }
        // Reports only the first missing view, by its field name, e.g. "Missing required view with
        // ID: etPhoneInput" when the first lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
