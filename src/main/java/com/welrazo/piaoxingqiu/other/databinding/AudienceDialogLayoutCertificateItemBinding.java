/*
 * Maps the audience_dialog_layout_certificate_item layout to fields: a LinearLayout row holding a
 * selection icon, a RelativeLayout container and a name text. Callers inflate a row or bind an
 * existing view. bind checks ivSelect, rlTotal and tvName in that order and fails on the first one
 * that is absent.
 */
package com.welrazo.piaoxingqiu.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.other.R;

public final class AudienceDialogLayoutCertificateItemBinding implements ViewBinding {
    /**
     * The root returned by getRoot. bind requires it to be a LinearLayout and casts it without
     * checking.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final RelativeLayout rlTotal;

    @NonNull
    public final TextView tvName;

    private AudienceDialogLayoutCertificateItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSelect, @NonNull RelativeLayout rlTotal,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.rlTotal = rlTotal;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudienceDialogLayoutCertificateItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the layout_width and layout_height set on the root are not applied
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudienceDialogLayoutCertificateItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded here, so the inflater returns the inflated root itself
        // rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.audience_dialog_layout_certificate_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudienceDialogLayoutCertificateItemBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // The name recorded just before each lookup is what the exception reports, so each name
        // must stay set directly before its own lookup.
        missingId: {
            // The resource ID iv_select is reported as ivSelect on failure.
            id = R.id.iv_select;
            missingId = "ivSelect";
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.rl_total;
            missingId = "rlTotal";
            RelativeLayout rlTotal = rootView.findViewById(id);
            if (rlTotal == null) {
                break missingId;
            }

            id = R.id.tv_name;
            missingId = "tvName";
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new AudienceDialogLayoutCertificateItemBinding((LinearLayout) rootView,
                    ivSelect, rlTotal, tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
