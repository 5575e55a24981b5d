/*
 * Gives an audience-list row its views from the audience_layout_audience_item layout: a
 * RelativeLayout container, name and code texts, and a delete text. bind looks up the four
 * children in order and constructs the binding only when all of them exist. Otherwise it throws,
 * naming the first one missing. inflate only inflates the layout and hands it to bind.
 */
package com.welrazo.piaoxingqiu.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.other.R;

/**
 * 观演人列表items
 */
public final class AudienceLayoutAudienceItemBinding implements ViewBinding {
    /**
     * Always the LinearLayout handed to bind; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlTotal;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvName;

    private AudienceLayoutAudienceItemBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlTotal, @NonNull TextView tvCode, @NonNull TextView tvDelete,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.rlTotal = rlTotal;
        this.tvCode = tvCode;
        this.tvDelete = tvDelete;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudienceLayoutAudienceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached row; the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudienceLayoutAudienceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.audience_layout_audience_item, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudienceLayoutAudienceItemBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Searches rlTotal, tvCode, tvDelete and tvName in that order, so a missing tvCode is
        // reported before a missing tvDelete even when both are absent.
        missingId: {
            id = R.id.rl_total;
            missingId = "rlTotal";
            RelativeLayout rlTotal = rootView.findViewById(id);
            if (rlTotal == null) {
                break missingId;
            }

            id = R.id.tv_code;
            missingId = "tvCode";
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            // tv_delete is reported as tvDelete, the field name, not the resource name.
            id = R.id.tv_delete;
            missingId = "tvDelete";
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_name;
            missingId = "tvName";
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new AudienceLayoutAudienceItemBinding((LinearLayout) rootView, rlTotal, tvCode,
                    tvDelete, tvName);
        }
        // Only reached by a break, so missingId always holds the name set just before the lookup
        // that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
