/*
 * Holds typed references to the views of the close-account success layout, so a caller can reach
 * the home button, the image, the toolbar and two text views without looking each one up. Callers
 * either inflate the layout through an inflate overload, which ends in bind, or pass an existing
 * root view straight to bind. bind finds the five child views by ID in a fixed order and builds an
 * instance only when all of them are present. If any is absent it throws instead. The fields are
 * final and set once in the private constructor, so bind is the only way to get an instance.
 */
package com.welrazo.piaoxingqiu.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.user.R;

public final class FragmentCloseAccountSuccessBinding implements ViewBinding {
    /**
     * The root view passed to bind, exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCloseAccountSuccessHome;

    @NonNull
    public final ImageView ivCloseAccountSuccess;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCloseAccountSuccess;

    @NonNull
    public final TextView tvCloseAccountSuccessTip;

    private FragmentCloseAccountSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnCloseAccountSuccessHome, @NonNull ImageView ivCloseAccountSuccess,
            @NonNull Toolbar toolbar, @NonNull TextView tvCloseAccountSuccess,
            @NonNull TextView tvCloseAccountSuccessTip) {
        this.rootView = rootView;
        this.btnCloseAccountSuccessHome = btnCloseAccountSuccessHome;
        this.ivCloseAccountSuccess = ivCloseAccountSuccess;
        this.toolbar = toolbar;
        this.tvCloseAccountSuccess = tvCloseAccountSuccess;
        this.tvCloseAccountSuccessTip = tvCloseAccountSuccessTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has nothing to build layout parameters from, so the root's
     * layout_ attributes are ignored until the view is added to a parent.
     */
    @NonNull
    public static FragmentCloseAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCloseAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent. The parent, if given, still supplies the layout parameters, and
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_close_account_success, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCloseAccountSuccessBinding bind(@NonNull View rootView) {
        String missingId;
        // The labeled block lets a failed lookup jump straight to the throw after it. missingId is
        // assigned before each lookup, so it always names the view being searched for. For
        // example, if R.id.toolbar is not found, missingId is still "toolbar" when the break
        // happens.
        missingId: {
            missingId = "btnCloseAccountSuccessHome";
            TextView btnCloseAccountSuccessHome = (TextView) rootView.findViewById(R.id.btn_close_account_success_home);
            if (btnCloseAccountSuccessHome == null) {
                break missingId;
            }

            missingId = "ivCloseAccountSuccess";
            ImageView ivCloseAccountSuccess = (ImageView) rootView.findViewById(R.id.iv_close_account_success);
            if (ivCloseAccountSuccess == null) {
                break missingId;
            }

            missingId = "toolbar";
            Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "tvCloseAccountSuccess";
            TextView tvCloseAccountSuccess = (TextView) rootView.findViewById(R.id.tv_close_account_success);
            if (tvCloseAccountSuccess == null) {
                break missingId;
            }

            missingId = "tvCloseAccountSuccessTip";
            TextView tvCloseAccountSuccessTip = (TextView) rootView.findViewById(R.id.tv_close_account_success_tip);
            if (tvCloseAccountSuccessTip == null) {
                break missingId;
            }

            // This is reached only when all five lookups returned non-null. The cast requires the
            // root to be a ConstraintLayout, and any other root type fails here with
            // ClassCastException.
            return new FragmentCloseAccountSuccessBinding((ConstraintLayout) rootView,
                    btnCloseAccountSuccessHome, ivCloseAccountSuccess, toolbar,
                    tvCloseAccountSuccess, tvCloseAccountSuccessTip);
        }
        // Only the first missing view is reported, and it is reported by field name, e.g. "Missing
        // required view with ID: btnCloseAccountSuccessHome".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
