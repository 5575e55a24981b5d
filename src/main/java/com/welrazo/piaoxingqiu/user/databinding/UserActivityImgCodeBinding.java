/*
 * Gives typed access to the eleven child views of the image-code layout: an input field, a title
 * Group, two image views, a nested ConstraintLayout, four text views and a plain divider View.
 * Callers obtain an instance from an inflate overload, which inflates
 * R.layout.user_activity_img_code and may attach it to a parent before handing the root to bind.
 * bind finds the views one by one in field order and constructs the binding only when every lookup
 * succeeds. On the first miss it throws, naming that view's field.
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
import com.welrazo.piaoxingqiu.user.R;

public final class UserActivityImgCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontEditText etImgCodeInput;

    /**
     * A ConstraintLayout Group, which applies visibility changes to all the views it references at
     * once.
     */
    @NonNull
    public final Group groupImgCodeTitle;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivImgCode;

    @NonNull
    public final ConstraintLayout loginRootView;

    @NonNull
    public final TextView tvImgCode;

    @NonNull
    public final TextView tvImgCodeSubtitle;

    @NonNull
    public final TextView tvImgCodeTitle;

    @NonNull
    public final TextView tvSendSmscode;

    /**
     * Kept as a plain View, so bind needs no cast when looking it up.
     */
    @NonNull
    public final View viewInputBottomLine;

    private UserActivityImgCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull FontEditText etImgCodeInput, @NonNull Group groupImgCodeTitle,
            @NonNull ImageView ivClose, @NonNull ImageView ivImgCode,
            @NonNull ConstraintLayout loginRootView, @NonNull TextView tvImgCode,
            @NonNull TextView tvImgCodeSubtitle, @NonNull TextView tvImgCodeTitle,
            @NonNull TextView tvSendSmscode, @NonNull View viewInputBottomLine) {
        this.rootView = rootView;
        this.etImgCodeInput = etImgCodeInput;
        this.groupImgCodeTitle = groupImgCodeTitle;
        this.ivClose = ivClose;
        this.ivImgCode = ivImgCode;
        this.loginRootView = loginRootView;
        this.tvImgCode = tvImgCode;
        this.tvImgCodeSubtitle = tvImgCodeSubtitle;
        this.tvImgCodeTitle = tvImgCodeTitle;
        this.tvSendSmscode = tvSendSmscode;
        this.viewInputBottomLine = viewInputBottomLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityImgCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without layout parameters from a parent until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityImgCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's root, while a
        // non-null parent still supplies its layout parameters.
        View root = inflater.inflate(R.layout.user_activity_img_code, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityImgCodeBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is updated before each lookup so that a break reports the right view. For
        // example, if the first four lookups succeed and R.id.login_root_view is missing, the
        // block exits with missingId equal to "loginRootView".
        missingId: {
            missingId = "etImgCodeInput";
            // findViewById searches rootView itself and its descendants. A view under this ID that
            // is not a FontEditText makes the cast throw ClassCastException.
            FontEditText etImgCodeInput = (FontEditText) rootView.findViewById(R.id.et_img_code_input);
            if (etImgCodeInput == null) {
                break missingId;
            }

            missingId = "groupImgCodeTitle";
            Group groupImgCodeTitle = (Group) rootView.findViewById(R.id.group_img_code_title);
            if (groupImgCodeTitle == null) {
                break missingId;
            }

            missingId = "ivClose";
            ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "ivImgCode";
            ImageView ivImgCode = (ImageView) rootView.findViewById(R.id.iv_img_code);
            if (ivImgCode == null) {
                break missingId;
            }

            missingId = "loginRootView";
            ConstraintLayout loginRootView = (ConstraintLayout) rootView.findViewById(R.id.login_root_view);
            if (loginRootView == null) {
                break missingId;
            }

            missingId = "tvImgCode";
            TextView tvImgCode = (TextView) rootView.findViewById(R.id.tv_img_code);
            if (tvImgCode == null) {
                break missingId;
            }

            missingId = "tvImgCodeSubtitle";
            TextView tvImgCodeSubtitle = (TextView) rootView.findViewById(R.id.tv_img_code_subtitle);
            if (tvImgCodeSubtitle == null) {
                break missingId;
            }

            missingId = "tvImgCodeTitle";
            TextView tvImgCodeTitle = (TextView) rootView.findViewById(R.id.tv_img_code_title);
            if (tvImgCodeTitle == null) {
                break missingId;
            }

            missingId = "tvSendSmscode";
            TextView tvSendSmscode = (TextView) rootView.findViewById(R.id.tv_send_smscode);
            if (tvSendSmscode == null) {
                break missingId;
            }

            missingId = "viewInputBottomLine";
            // A null result is the only failure possible here, since any view type is accepted.
            View viewInputBottomLine = rootView.findViewById(R.id.view_input_bottom_line);
            if (viewInputBottomLine == null) {
                break missingId;
            }

            // Reached only when all eleven views are non-null. The root must be a ConstraintLayout
            // for this cast to succeed.
            return new UserActivityImgCodeBinding((ConstraintLayout) rootView, etImgCodeInput,
                    groupImgCodeTitle, ivClose, ivImgCode, loginRootView, tvImgCode,
                    tvImgCodeSubtitle, tvImgCodeTitle, tvSendSmscode, viewInputBottomLine);
        }
        // Only the first missing view is named, so a layout missing several IDs has to be fixed
        // and rerun to find the rest.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
