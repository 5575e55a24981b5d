package com.welrazo.piaoxingqiu.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.other.R;

/**
 * 关于
 */
public final class OtherActivityAboutBinding implements ViewBinding {
    /**
     * The root here is a FrameLayout, unlike the LinearLayout roots of the other audience screens,
     * and bind casts to it without checking.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvCopyRight;

    @NonNull
    public final TextView versionName;

    @NonNull
    public final LinearLayout view1;

    private OtherActivityAboutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvCopyRight, @NonNull TextView versionName,
            @NonNull LinearLayout view1) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvCopyRight = tvCopyRight;
        this.versionName = versionName;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view; the caller places getRoot where it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the inflated root rather than the parent requires attachToParent to stay false
        // in this call; the explicit addView below handles attaching.
        View root = inflater.inflate(R.layout.other_activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherActivityAboutBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // A failed lookup leaves the block through break, so the constructor runs only when none
        // of the four lookups returned null.
        missingId: {
            id = R.id.ivIcon;
            missingId = "ivIcon";
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvCopyRight;
            missingId = "tvCopyRight";
            TextView tvCopyRight = rootView.findViewById(id);
            if (tvCopyRight == null) {
                break missingId;
            }

            id = R.id.versionName;
            missingId = "versionName";
            TextView versionName = rootView.findViewById(id);
            if (versionName == null) {
                break missingId;
            }

            // view1 is typed LinearLayout, so the view with this ID must be one, or the assignment
            // throws ClassCastException.
            id = R.id.view1;
            missingId = "view1";
            LinearLayout view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }

            return new OtherActivityAboutBinding((FrameLayout) rootView, ivIcon, tvCopyRight,
                    versionName, view1);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
