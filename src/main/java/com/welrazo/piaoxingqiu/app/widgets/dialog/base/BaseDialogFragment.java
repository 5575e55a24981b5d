package com.welrazo.piaoxingqiu.app.widgets.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welrazo.piaoxingqiu.app.widgets.dialog.base.DialogListeners.DialogButtonListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's dialogs. The window takes {@code scale} of the screen width, sits at the bottom
 * when shown from the bottom and is centred otherwise; touching outside closes it when
 * canceledOnTouchOutside. Settings given by a {@link BaseDialogBuilder} arrive in the arguments.
 * Button callbacks go to the builder's target fragment (else the fragment set by setTargetFragment,
 * else the parent fragment) and the activity, when they implement {@link DialogButtonListener}, with
 * this dialog's request code (else the target request code).
 */
public class BaseDialogFragment extends DialogFragment {
    static final String ARG_REQUEST_CODE = "base_dialog_request_code";
    static final String ARG_CANCELED_ON_TOUCH_OUTSIDE = "base_dialog_canceled_on_touch_outside";
    static final String ARG_SCALE = "base_dialog_scale";
    static final String ARG_SHOW_FROM_BOTTOM = "base_dialog_show_from_bottom";
    private static final String STATE_CALLBACK_FRAGMENT = "base_dialog_callback_fragment";

    protected int mRequestCode = -42;
    private float scale = 0.8f;
    private boolean showFromBottom;
    private boolean canceledOnTouchOutside = true;
    private Fragment callbackFragment;
    private Context hostContext;

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setShowFromBottom(boolean showFromBottom) {
        this.showFromBottom = showFromBottom;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        Dialog dialog = getDialog();
        if (dialog != null) dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (getTargetFragment() != null) mRequestCode = getTargetRequestCode();
        if (args != null) {
            mRequestCode = args.getInt(ARG_REQUEST_CODE, mRequestCode);
            canceledOnTouchOutside = args.getBoolean(ARG_CANCELED_ON_TOUCH_OUTSIDE, canceledOnTouchOutside);
            scale = args.getFloat(ARG_SCALE, scale);
            showFromBottom = args.getBoolean(ARG_SHOW_FROM_BOTTOM, showFromBottom);
        }
        if (savedInstanceState != null) {
            callbackFragment = getParentFragmentManager().getFragment(savedInstanceState, STATE_CALLBACK_FRAGMENT);
        }
    }

    /** Keeps the callback fragment across re-creation when it lives in this dialog's manager. */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (callbackFragment != null && callbackFragment.isAdded() && callbackFragment.getParentFragmentManager() == getParentFragmentManager()) {
            getParentFragmentManager().putFragment(outState, STATE_CALLBACK_FRAGMENT, callbackFragment);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    /** Lays out the window; a subclass that sizes its window itself does so after this. */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) return;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = scale >= 1f ? WindowManager.LayoutParams.MATCH_PARENT : (int) (metrics.widthPixels * scale);
        attributes.gravity = showFromBottom ? Gravity.BOTTOM : Gravity.CENTER;
        window.setAttributes(attributes);
    }

    /**
     * The fragment that takes this dialog's button callbacks (it may live in another manager, and is
     * then not kept across re-creation).
     */
    void setCallbackFragment(Fragment fragment) {
        this.callbackFragment = fragment;
    }

    /** Keeps the context the dialog was attached to, for work that outlives the attachment. */
    public void attachContext(Context context) {
        this.hostContext = context;
    }

    /** The context the dialog was attached to, else its current one. */
    public Context getHostContext() {
        return hostContext != null ? hostContext : requireContext();
    }

    /** Shows under the simple class name as tag. */
    public void show(@NonNull FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    /** Shows even after the host has saved its state. */
    public void showAllowingStateLoss(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /** Every host that takes this dialog's button callbacks. */
    public List<DialogButtonListener> getDialogListeners() {
        List<DialogButtonListener> listeners = new ArrayList<>();
        Fragment target = callbackFragment != null ? callbackFragment
                : getTargetFragment() != null ? getTargetFragment() : getParentFragment();
        if (target instanceof DialogButtonListener) listeners.add((DialogButtonListener) target);
        if (getActivity() instanceof DialogButtonListener && !listeners.contains(getActivity())) {
            listeners.add((DialogButtonListener) getActivity());
        }
        return listeners;
    }

    public List<DialogButtonListener> getButtonListeners() {
        return getDialogListeners();
    }

    /** The listeners of the positive (confirm) button. */
    public List<DialogButtonListener> getPositiveButtonListeners() {
        return getDialogListeners();
    }

    public List<DialogButtonListener> positiveButtonListeners() {
        return getDialogListeners();
    }

    /** The listeners of the negative (cancel) button. */
    public List<DialogButtonListener> getNegativeButtonListeners() {
        return getDialogListeners();
    }

    public List<DialogButtonListener> navigateButtonListeners() {
        return getDialogListeners();
    }
}
