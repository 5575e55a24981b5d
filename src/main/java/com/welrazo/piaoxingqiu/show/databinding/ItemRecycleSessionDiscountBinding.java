/*
 * Binds a layout whose whole tree is a single TextView, so bind does no id lookups. It casts the
 * root once and stores it both as rootView and as tvSeatPlanDesc, so the two references are the
 * same object. The inflate overloads create that view and pass it to bind.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

/**
 * A view Binding class
 */
public final class ItemRecycleSessionDiscountBinding implements ViewBinding {
    /**
     * Same object as tvSeatPlanDesc, so text set through either field shows in the one view.
     */
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvSeatPlanDesc;

    private ItemRecycleSessionDiscountBinding(@NonNull TextView rootView, @NonNull TextView tvSeatPlanDesc) {
        this.rootView = rootView;
        this.tvSeatPlanDesc = tvSeatPlanDesc;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecycleSessionDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecycleSessionDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycle_session_discount, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecycleSessionDiscountBinding bind(@NonNull View rootView) {
        // An explicit null check gives a NullPointerException with the message "rootView", instead
        // of a failure at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with a ClassCastException. There is no
        // missing-id path in this binding.
        TextView tvSeatPlanDesc = (TextView) rootView;

        return new ItemRecycleSessionDiscountBinding((TextView) rootView, tvSeatPlanDesc);
    }
}
