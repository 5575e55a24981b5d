package com.weltavan.android.baseapp.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * What a presenter may ask of the screen it drives (an activity, fragment or dialog).
 */
public interface ICommonView {
    Activity getActivity();

    Context getContext();

    /** The manager for the screen's own fragments and dialogs. */
    FragmentManager getActivityFragmentManager();

    /** The screen's arguments: the intent extras of an activity, the arguments of a fragment. */
    Bundle getBundle();
}
