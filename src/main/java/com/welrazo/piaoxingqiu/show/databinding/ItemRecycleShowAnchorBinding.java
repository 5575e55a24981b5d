/*
 * Binds a layout whose single root view is a SmartTabLayout. bind casts the root and stores it
 * both as rootView and as the public smartTabLayout field, so both names refer to one view. The
 * inflate overloads only create the view and hand it to bind.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.android.smarttablayout.SmartTabLayout;
import com.welrazo.piaoxingqiu.show.R;

/**
 * A view Binding class
 */
public final class ItemRecycleShowAnchorBinding implements ViewBinding {
    /**
     * It is the same instance as smartTabLayout. getRoot and the field can be used
     * interchangeably.
     */
    @NonNull
    private final SmartTabLayout rootView;

    @NonNull
    public final SmartTabLayout smartTabLayout;

    private ItemRecycleShowAnchorBinding(@NonNull SmartTabLayout rootView,
            @NonNull SmartTabLayout smartTabLayout) {
        this.rootView = rootView;
        this.smartTabLayout = smartTabLayout;
    }

    @Override
    @NonNull
    public SmartTabLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecycleShowAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecycleShowAnchorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycle_show_anchor, parent, false);
        // When attachToParent is true, parent must be non-null, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecycleShowAnchorBinding bind(@NonNull View rootView) {
        // Rejects null up front, with "rootView" as the exception message, before any cast is
        // tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Because no child lookup is needed, the only ways bind can fail are a null root or a root
        // that is not a SmartTabLayout.
        SmartTabLayout smartTabLayout = (SmartTabLayout) rootView;

        return new ItemRecycleShowAnchorBinding((SmartTabLayout) rootView, smartTabLayout);
    }
}
