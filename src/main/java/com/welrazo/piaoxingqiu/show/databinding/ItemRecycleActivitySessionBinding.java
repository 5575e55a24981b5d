/*
 * Binds a session row whose root is a ConstraintLayout with two TextViews, sessionTv and tvCount.
 * bind looks up the two text views by id and reuses the root itself as showTimeFl, so that field
 * and getRoot return the same object. If either text view is missing, the method throws a
 * NullPointerException naming its id. The two inflate overloads only produce the view tree and
 * then delegate to bind.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

/**
 * A view Binding class
 */
public final class ItemRecycleActivitySessionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView sessionTv;

    @NonNull
    public final ConstraintLayout showTimeFl;

    @NonNull
    public final TextView tvCount;

    private ItemRecycleActivitySessionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sessionTv,
            @NonNull ConstraintLayout showTimeFl, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.sessionTv = sessionTv;
        this.showTimeFl = showTimeFl;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecycleActivitySessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecycleActivitySessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycle_activity_session, parent, false);
        // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecycleActivitySessionBinding bind(@NonNull View rootView) {
        int id;
        // The label block lets any failed lookup jump past the return to the shared throw at the
        // end, with id left at the id that failed.
        missingId: {
            id = R.id.session_tv;
            TextView sessionTv = (TextView) rootView.findViewById(id);
            if (sessionTv == null) {
                break missingId;
            }

            // No lookup is made for showTimeFl: it is the root view cast to ConstraintLayout. It
            // can never be the cause of the missing-id error.
            ConstraintLayout showTimeFl = (ConstraintLayout) rootView;

            id = R.id.tvCount;
            TextView tvCount = (TextView) rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            return new ItemRecycleActivitySessionBinding((ConstraintLayout) rootView, sessionTv, showTimeFl, tvCount);
        }
        // Only sessionTv or tvCount can reach this line, because they are the only two views found
        // by searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
