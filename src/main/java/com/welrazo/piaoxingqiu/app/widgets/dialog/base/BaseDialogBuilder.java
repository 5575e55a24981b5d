package com.welrazo.piaoxingqiu.app.widgets.dialog.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Builds and shows a {@link BaseDialogFragment} of the given class. The settings travel in the
 * fragment's arguments; a subclass adds its own by overriding one of buildBundle, buildArguments
 * or createArguments (each calls the next, createArguments makes the bundle) and calling super.
 */
public class BaseDialogBuilder {
    protected final Context mContext;
    protected final FragmentManager mFragmentManager;
    protected final Class<? extends BaseDialogFragment> mClass;
    private Fragment mTargetFragment;
    private int mRequestCode = -42;
    private boolean mCancelable = true;
    private Boolean mCancelableOnTouchOutside;
    private Float mScale;
    private Boolean mShowFromBottom;
    private String mTag;

    public BaseDialogBuilder(Context context, FragmentManager fragmentManager, Class<? extends BaseDialogFragment> clazz) {
        this.mContext = context;
        this.mFragmentManager = fragmentManager;
        this.mClass = clazz;
        this.mTag = clazz.getSimpleName();
    }

    public BaseDialogBuilder setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public BaseDialogBuilder setCancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    /** The share of the screen width the dialog takes (1 for the full width). */
    public BaseDialogBuilder setScale(float scale) {
        mScale = scale;
        return this;
    }

    public BaseDialogBuilder setShowFromBottom(boolean showFromBottom) {
        mShowFromBottom = showFromBottom;
        return this;
    }

    /** The fragment that takes the button callbacks, with the request code they carry. */
    public BaseDialogBuilder setTargetFragment(Fragment fragment, int requestCode) {
        mTargetFragment = fragment;
        mRequestCode = requestCode;
        return this;
    }

    public BaseDialogBuilder setRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public BaseDialogBuilder setTag(String tag) {
        mTag = tag;
        return this;
    }

    protected Bundle buildBundle() {
        return buildArguments();
    }

    protected Bundle buildArguments() {
        return createArguments();
    }

    protected Bundle createArguments() {
        Bundle args = new Bundle();
        args.putInt(BaseDialogFragment.ARG_REQUEST_CODE, mRequestCode);
        if (mCancelableOnTouchOutside != null) {
            args.putBoolean(BaseDialogFragment.ARG_CANCELED_ON_TOUCH_OUTSIDE, mCancelableOnTouchOutside);
        }
        if (mScale != null) args.putFloat(BaseDialogFragment.ARG_SCALE, mScale);
        if (mShowFromBottom != null) args.putBoolean(BaseDialogFragment.ARG_SHOW_FROM_BOTTOM, mShowFromBottom);
        return args;
    }

    /** A new dialog with these settings, not shown yet. */
    public BaseDialogFragment getFragment() {
        BaseDialogFragment fragment = (BaseDialogFragment) Fragment.instantiate(mContext, mClass.getName(), buildBundle());
        fragment.setCancelable(mCancelable);
        fragment.setCallbackFragment(mTargetFragment);
        return fragment;
    }

    public BaseDialogFragment show() {
        BaseDialogFragment fragment = getFragment();
        fragment.show(mFragmentManager, mTag);
        return fragment;
    }

    /** Shows even after the host has saved its state. */
    public BaseDialogFragment showAllowingStateLoss() {
        BaseDialogFragment fragment = getFragment();
        fragment.showAllowingStateLoss(mFragmentManager, mTag);
        return fragment;
    }
}
