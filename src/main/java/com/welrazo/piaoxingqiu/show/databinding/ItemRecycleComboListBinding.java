/*
 * Binds a combo list row whose root is a ConstraintLayout holding eight children: a plain View
 * called descBg, the ImageView ivNext and six TextViews. bind finds each child by id in the same
 * order as the constructor parameters and casts it. If a lookup returns null, it stops and throws
 * a NullPointerException with that child's resource name. The inflate overloads create the tree
 * and then always end in bind, so every public field is non-null once a binding exists.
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
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

/**
 * A view Binding class
 */
public final class ItemRecycleComboListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so no cast is applied and any widget with this id passes the lookup.
     */
    @NonNull
    public final View descBg;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final TextView tvComboName;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvLimit;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvPrice;

    /**
     * Private, so bind is the only path that creates an instance, and bind checks every argument
     * for null first.
     */
    private ItemRecycleComboListBinding(@NonNull ConstraintLayout rootView, @NonNull View descBg,
            @NonNull ImageView ivNext, @NonNull TextView tvComboName, @NonNull TextView tvDesc,
            @NonNull TextView tvDiscount, @NonNull TextView tvLimit, @NonNull TextView tvMore,
            @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.descBg = descBg;
        this.ivNext = ivNext;
        this.tvComboName = tvComboName;
        this.tvDesc = tvDesc;
        this.tvDiscount = tvDiscount;
        this.tvLimit = tvLimit;
        this.tvMore = tvMore;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecycleComboListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecycleComboListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. Because attachToRoot is false, the inflater
        // returns the row root, which bind needs, instead of the parent.
        View root = inflater.inflate(R.layout.item_recycle_combo_list, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecycleComboListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, from descBg to tvPrice. When several views are missing,
        // only the first one in that order is reported.
        missingId: {
            id = R.id.descBg;
            View descBg = rootView.findViewById(id);
            if (descBg == null) {
                break missingId;
            }

            id = R.id.ivNext;
            // A view that has the right id but the wrong widget type fails at this cast with a
            // ClassCastException, not with the missing-id message.
            ImageView ivNext = (ImageView) rootView.findViewById(id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.tvComboName;
            TextView tvComboName = (TextView) rootView.findViewById(id);
            if (tvComboName == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = (TextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvDiscount;
            TextView tvDiscount = (TextView) rootView.findViewById(id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tvLimit;
            TextView tvLimit = (TextView) rootView.findViewById(id);
            if (tvLimit == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = (TextView) rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = (TextView) rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            // This is reached only after all eight lookups have succeeded. The root itself must be
            // a ConstraintLayout, or the cast throws.
            return new ItemRecycleComboListBinding((ConstraintLayout) rootView, descBg, ivNext, tvComboName, tvDesc,
                    tvDiscount, tvLimit, tvMore, tvPrice);
        }
        // id holds the failed lookup. For example, if tvDiscount and tvPrice are both absent, the
        // loop breaks at tvDiscount, and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
