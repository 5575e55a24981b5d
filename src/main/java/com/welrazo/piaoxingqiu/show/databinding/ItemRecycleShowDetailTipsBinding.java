/*
 * Binds a tips block whose root ConstraintLayout holds a background View, an FAQ ImageView and
 * three TextViews, two Guidelines, and a RecyclerView. bind finds each child by id in constructor
 * order and reuses the root as tipInfoAnchorLayout. A missing child ends the lookups with a
 * NullPointerException naming its id. Both inflate overloads end in bind, so a binding never
 * exists with a null field.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

/**
 * A view Binding class
 */
public final class ItemRecycleShowDetailTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so any widget type with this id is accepted without a cast.
     */
    @NonNull
    public final View containerBg;

    @NonNull
    public final ImageView faqIv;

    @NonNull
    public final TextView faqTv;

    /**
     * Guidelines are bound like the other children and must be present in the layout, or bind
     * throws.
     */
    @NonNull
    public final Guideline glLeft;

    @NonNull
    public final Guideline glRight;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView showMoreTv;

    @NonNull
    public final ConstraintLayout tipInfoAnchorLayout;

    @NonNull
    public final TextView tvFaqTips;

    /**
     * Nine child references plus the root. tipInfoAnchorLayout and rootView receive the same
     * object.
     */
    private ItemRecycleShowDetailTipsBinding(@NonNull ConstraintLayout rootView, @NonNull View containerBg,
            @NonNull ImageView faqIv, @NonNull TextView faqTv, @NonNull Guideline glLeft, @NonNull Guideline glRight,
            @NonNull RecyclerView recyclerView, @NonNull TextView showMoreTv,
            @NonNull ConstraintLayout tipInfoAnchorLayout, @NonNull TextView tvFaqTips) {
        this.rootView = rootView;
        this.containerBg = containerBg;
        this.faqIv = faqIv;
        this.faqTv = faqTv;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.recyclerView = recyclerView;
        this.showMoreTv = showMoreTv;
        this.tipInfoAnchorLayout = tipInfoAnchorLayout;
        this.tvFaqTips = tvFaqTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecycleShowDetailTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecycleShowDetailTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent lets the inflater build the root's layout params for that
        // container, while false keeps the return value the inflated root.
        View root = inflater.inflate(R.layout.item_recycle_show_detail_tips, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecycleShowDetailTipsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search, so the shared throw after the block always reports
        // the lookup that just failed.
        missingId: {
            id = R.id.containerBg;
            View containerBg = rootView.findViewById(id);
            if (containerBg == null) {
                break missingId;
            }

            id = R.id.faqIv;
            ImageView faqIv = (ImageView) rootView.findViewById(id);
            if (faqIv == null) {
                break missingId;
            }

            id = R.id.faqTv;
            TextView faqTv = (TextView) rootView.findViewById(id);
            if (faqTv == null) {
                break missingId;
            }

            id = R.id.glLeft;
            Guideline glLeft = (Guideline) rootView.findViewById(id);
            if (glLeft == null) {
                break missingId;
            }

            id = R.id.glRight;
            Guideline glRight = (Guideline) rootView.findViewById(id);
            if (glRight == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The cast requires the view found under this id to be a RecyclerView. Any other
            // widget type throws a ClassCastException rather than the missing-id error.
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.showMoreTv;
            TextView showMoreTv = (TextView) rootView.findViewById(id);
            if (showMoreTv == null) {
                break missingId;
            }

            // This is the root itself, not a searched child, so it never triggers the missing-id
            // path. It sits between showMoreTv and tvFaqTips only to follow constructor order.
            ConstraintLayout tipInfoAnchorLayout = (ConstraintLayout) rootView;

            id = R.id.tvFaqTips;
            TextView tvFaqTips = (TextView) rootView.findViewById(id);
            if (tvFaqTips == null) {
                break missingId;
            }

            return new ItemRecycleShowDetailTipsBinding((ConstraintLayout) rootView, containerBg, faqIv, faqTv,
                    glLeft, glRight, recyclerView, showMoreTv, tipInfoAnchorLayout, tvFaqTips);
        }
        // For example, if only tvFaqTips is absent, all earlier lookups succeed and the message
        // names tvFaqTips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
