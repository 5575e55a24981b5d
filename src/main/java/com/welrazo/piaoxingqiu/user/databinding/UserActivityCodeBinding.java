/*
 * Gives typed access to the views of the code-entry layout: a close icon, a nested
 * ConstraintLayout, four text views and a VertifyCodeView. An instance comes only from bind, which
 * the inflate overloads call after inflating R.layout.user_activity_code and, if asked, adding it
 * to a parent. bind looks up all seven children in the same order as the fields and throws on the
 * first one it cannot find, so no partly bound object is ever returned.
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

import com.welrazo.piaoxingqiu.app.widgets.VertifyCodeView;
import com.welrazo.piaoxingqiu.user.R;

public final class UserActivityCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * Looked up by R.id.login_root_view like the other children, separately from rootView, which
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout loginRootView;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCodeSubtitle;

    @NonNull
    public final TextView tvCodeTitle;

    @NonNull
    public final TextView tvSmsCount;

    @NonNull
    public final VertifyCodeView vcvCodeInput;

    private UserActivityCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ConstraintLayout loginRootView, @NonNull TextView tvCode,
            @NonNull TextView tvCodeSubtitle, @NonNull TextView tvCodeTitle,
            @NonNull TextView tvSmsCount, @NonNull VertifyCodeView vcvCodeInput) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.loginRootView = loginRootView;
        this.tvCode = tvCode;
        this.tvCodeSubtitle = tvCodeSubtitle;
        this.tvCodeTitle = tvCodeTitle;
        this.tvSmsCount = tvSmsCount;
        this.vcvCodeInput = vcvCodeInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout_ attributes are not turned into layout
        // parameters at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so it returns the inflated root, which bind
        // expects. The parent is used only to build layout parameters here.
        View root = inflater.inflate(R.layout.user_activity_code, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true. Otherwise it throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityCodeBinding bind(@NonNull View rootView) {
        String missingId;
        // Each lookup sets missingId first and breaks out on null. For example, a missing
        // R.id.tv_sms_count ends the block with missingId equal to "tvSmsCount", and the later
        // lookups are skipped.
        missingId: {
            missingId = "ivClose";
            ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "loginRootView";
            ConstraintLayout loginRootView = (ConstraintLayout) rootView.findViewById(R.id.login_root_view);
            if (loginRootView == null) {
                break missingId;
            }

            missingId = "tvCode";
            TextView tvCode = (TextView) rootView.findViewById(R.id.tv_code);
            if (tvCode == null) {
                break missingId;
            }

            missingId = "tvCodeSubtitle";
            TextView tvCodeSubtitle = (TextView) rootView.findViewById(R.id.tv_code_subtitle);
            if (tvCodeSubtitle == null) {
                break missingId;
            }

            missingId = "tvCodeTitle";
            TextView tvCodeTitle = (TextView) rootView.findViewById(R.id.tv_code_title);
            if (tvCodeTitle == null) {
                break missingId;
            }

            missingId = "tvSmsCount";
            TextView tvSmsCount = (TextView) rootView.findViewById(R.id.tv_sms_count);
            if (tvSmsCount == null) {
                break missingId;
            }

            missingId = "vcvCodeInput";
            // The cast fails with ClassCastException if the view found under this ID is not a
            // VertifyCodeView. That is a different failure from the missing-view exception below.
            VertifyCodeView vcvCodeInput = (VertifyCodeView) rootView.findViewById(R.id.vcv_code_input);
            if (vcvCodeInput == null) {
                break missingId;
            }

            // Reached only after all seven views were found. The root must be a ConstraintLayout,
            // or this cast throws.
            return new UserActivityCodeBinding((ConstraintLayout) rootView, ivClose, loginRootView,
                    tvCode, tvCodeSubtitle, tvCodeTitle, tvSmsCount, vcvCodeInput);
        }
        // The message names the field of the first view not found, not its resource ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
