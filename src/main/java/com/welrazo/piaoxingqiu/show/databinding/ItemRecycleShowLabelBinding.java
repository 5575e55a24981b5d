/*
 * Binds a layout made of a single TextView that has no children to look up. bind checks for null
 * and casts the root, and getRoot returns that TextView. Both inflate overloads create the view
 * and then delegate to bind.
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
public final class ItemRecycleShowLabelBinding implements ViewBinding {
    /**
     * The only reference held. Callers set the label text through getRoot, since there is no
     * separate child field.
     */
    @NonNull
    private final TextView rootView;

    private ItemRecycleShowLabelBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecycleShowLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecycleShowLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent provides layout params, and false keeps the inflated TextView as the value
        // returned.
        View root = inflater.inflate(R.layout.item_recycle_show_label, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecycleShowLabelBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView", before the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than TextView throws a ClassCastException at this cast.
        return new ItemRecycleShowLabelBinding((TextView) rootView);
    }
}
