/*
 * Binds the dialog_real_name_notice layout, a LinearLayout with title, content and confirm texts,
 * to final fields. inflate produces the view and passes it to bind. bind finds tvContent, tvSure
 * and tvTitle in that order and throws NullPointerException naming the first one that is absent;
 * otherwise the binding holds all three.
 */
package com.welrazo.piaoxingqiu.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.other.R;

public final class DialogRealNameNoticeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; set once from bind's LinearLayout cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    private DialogRealNameNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvContent, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRealNameNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so layout params on the root come from no container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRealNameNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. The caller's choice is applied by addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_real_name_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRealNameNoticeBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Example: a layout holding tv_title and tv_sure but no tv_content stops at the first
        // check and reports tvContent.
        missingId: {
            id = R.id.tv_content;
            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            missingId = "tvSure";
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Each argument has passed the null check above.
            return new DialogRealNameNoticeBinding((LinearLayout) rootView, tvContent, tvSure,
                    tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
