/*
 * Binds a row whose root is a LinearLayout holding two ImageViews (ivDecrease, ivIncrease) and two
 * TextViews (tvContent, tvQty). Both inflate overloads produce the view tree and then call bind,
 * which looks up each child by id, casts it and passes them all to the private constructor. A
 * missing child stops the lookup and raises an exception naming that id. After construction the
 * binding only holds references, so callers read or write the views through the public fields and
 * getRoot.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

/**
 * A view Binding class
 */
public final class ItemRecycleActivitySeatPlanBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, so the return type stays the concrete
     * LinearLayout the layout is expected to have.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDecrease;

    @NonNull
    public final ImageView ivIncrease;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvQty;

    private ItemRecycleActivitySeatPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDecrease,
            @NonNull ImageView ivIncrease, @NonNull TextView tvContent, @NonNull TextView tvQty) {
        this.rootView = rootView;
        this.ivDecrease = ivDecrease;
        this.ivIncrease = ivIncrease;
        this.tvContent = tvContent;
        this.tvQty = tvQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecycleActivitySeatPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root gets no layout params from a container until
        // some parent adds it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecycleActivitySeatPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here lets the inflater build layout params for the root, while false
        // keeps the call returning the row itself rather than the parent. Attaching is done by
        // hand just below.
        View root = inflater.inflate(R.layout.item_recycle_activity_seat_plan, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecycleActivitySeatPlanBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so on a break the id still names the first
        // child that was not found. The lookups run in a fixed order: ivDecrease, ivIncrease,
        // tvContent, tvQty.
        missingId: {
            id = R.id.ivDecrease;
            ImageView ivDecrease = (ImageView) rootView.findViewById(id);
            if (ivDecrease == null) {
                break missingId;
            }

            id = R.id.ivIncrease;
            ImageView ivIncrease = (ImageView) rootView.findViewById(id);
            if (ivIncrease == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvQty;
            TextView tvQty = (TextView) rootView.findViewById(id);
            if (tvQty == null) {
                break missingId;
            }

            // The root cast throws a ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new ItemRecycleActivitySeatPlanBinding((LinearLayout) rootView, ivDecrease, ivIncrease, tvContent,
                    tvQty);
        }
        // For example, if tvContent is absent, id still equals R.id.tvContent here and its full
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
