/*
 * Holds typed references to the views of the audience_activity_audience_list layout: a
 * state-switching container, a pull-to-refresh layout with a RecyclerView for the audience list, a
 * title bar, a title text and a next button. inflate creates the layout and passes its root to
 * bind. bind looks up each child by ID in turn and builds the instance only when all six are
 * found; otherwise it throws with the name of the first missing one.
 */
package com.welrazo.piaoxingqiu.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView;
import com.welrazo.piaoxingqiu.other.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 观演人列表
 */
public final class AudienceActivityAudienceListBinding implements ViewBinding {
    /**
     * The root is a LinearLayout, and bind casts to it, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final TextView nextTv;

    @NonNull
    public final SmartRefreshLayout pullrefreshLayout;

    @NonNull
    public final RecyclerView rvAudienceList;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView titleTv;

    private AudienceActivityAudienceListBinding(@NonNull LinearLayout rootView,
            @NonNull MultiStateView multiStateView, @NonNull TextView nextTv,
            @NonNull SmartRefreshLayout pullrefreshLayout,
            @NonNull RecyclerView rvAudienceList, @NonNull TitleBar titleBar,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.multiStateView = multiStateView;
        this.nextTv = nextTv;
        this.pullrefreshLayout = pullrefreshLayout;
        this.rvAudienceList = rvAudienceList;
        this.titleBar = titleBar;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudienceActivityAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudienceActivityAudienceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the root is attached only by the
        // explicit addView below, and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.audience_activity_audience_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudienceActivityAudienceListBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Lookups run in field order. On the first null, control leaves the block with missingId
        // naming that view, and the throw after the block reports it.
        missingId: {
            id = R.id.multiStateView;
            missingId = "multiStateView";
            MultiStateView multiStateView = rootView.findViewById(id);
            if (multiStateView == null) {
                break missingId;
            }

            id = R.id.nextTv;
            missingId = "nextTv";
            TextView nextTv = rootView.findViewById(id);
            if (nextTv == null) {
                break missingId;
            }

            id = R.id.pullrefreshLayout;
            missingId = "pullrefreshLayout";
            SmartRefreshLayout pullrefreshLayout = rootView.findViewById(id);
            if (pullrefreshLayout == null) {
                break missingId;
            }

            // The ID is rv_audience_list while missingId holds rvAudienceList, so error messages
            // use field names rather than resource names.
            id = R.id.rv_audience_list;
            missingId = "rvAudienceList";
            RecyclerView rvAudienceList = rootView.findViewById(id);
            if (rvAudienceList == null) {
                break missingId;
            }

            id = R.id.titleBar;
            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.titleTv;
            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only when all six views were found, so the constructor never receives null.
            return new AudienceActivityAudienceListBinding((LinearLayout) rootView, multiStateView,
                    nextTv, pullrefreshLayout, rvAudienceList, titleBar, titleTv);
        }
        // For example, a layout lacking pullrefreshLayout yields "Missing required view with ID:
        // pullrefreshLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
