/*
 * Binds the name-edit layout, whose root is a LinearLayout, to three typed fields: a TitleBar, a
 * save text view and an EditText. The inflate overloads inflate R.layout.user_activity_name_edit
 * and pass its root to bind. bind checks each child in turn and throws on the first one it cannot
 * find.
 */
package com.welrazo.piaoxingqiu.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.welrazo.piaoxingqiu.user.R;

public final class UserActivityNameEditBinding implements ViewBinding {
    /**
     * Unlike the other bindings here, the root is a LinearLayout, and getRoot returns that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final EditText userNameEt;

    private UserActivityNameEditBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
            @NonNull TextView tvSave, @NonNull EditText userNameEt) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvSave = tvSave;
        this.userNameEt = userNameEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityNameEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityNameEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the returned view is the layout root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.user_activity_name_edit, parent, false);
        if (attachToParent) {
            // This throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityNameEditBinding bind(@NonNull View rootView) {
        String missingId;
        // Here the resource IDs are camelCase and match the field names. A missing R.id.tvSave
        // therefore yields the message "Missing required view with ID: tvSave".
        missingId: {
            missingId = "titleBar";
            TitleBar titleBar = (TitleBar) rootView.findViewById(R.id.titleBar);
            if (titleBar == null) {
                break missingId;
            }

            missingId = "tvSave";
            TextView tvSave = (TextView) rootView.findViewById(R.id.tvSave);
            if (tvSave == null) {
                break missingId;
            }

            missingId = "userNameEt";
            EditText userNameEt = (EditText) rootView.findViewById(R.id.userNameEt);
            if (userNameEt == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // three lookups have succeeded.
            return new UserActivityNameEditBinding((LinearLayout) rootView, titleBar, tvSave,
                    userNameEt);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
