/*
 * Collects extra dialog arguments in its own bundle and merges them into the arguments that
 * BaseDialogBuilder makes when the dialog is built. Values are stored typed when they are a
 * String, Integer, Long, Boolean, Bundle or Parcelable, and as a Serializable otherwise.
 */
package com.welrazo.piaoxingqiu.app.widgets.dialog.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;

import java.io.Serializable;

/**
 * A {@link BaseDialogBuilder} for any dialog class that takes plain arguments.
 */
public class DialogFragmentBuilder extends BaseDialogBuilder {
    private final Bundle extraArgs = new Bundle();

    public DialogFragmentBuilder(Context context, FragmentManager fragmentManager, Class<? extends BaseDialogFragment> clazz) {
        super(context, fragmentManager, clazz);
    }

    /** Adds one argument; a null value is left out. */
    public DialogFragmentBuilder putArgument(String key, Object value) {
        // The order of the checks matters: String, Integer, Long and Boolean are also
        // Serializable, and Bundle is also Parcelable, so they are tested first to keep their
        // typed put. A Float or Double reaches the Serializable branch. A null value matches no
        // branch and stores nothing.
        if (value instanceof String) extraArgs.putString(key, (String) value);
        else if (value instanceof Integer) extraArgs.putInt(key, (Integer) value);
        else if (value instanceof Long) extraArgs.putLong(key, (Long) value);
        else if (value instanceof Boolean) extraArgs.putBoolean(key, (Boolean) value);
        else if (value instanceof Bundle) extraArgs.putBundle(key, (Bundle) value);
        else if (value instanceof Parcelable) extraArgs.putParcelable(key, (Parcelable) value);
        else if (value instanceof Serializable) extraArgs.putSerializable(key, (Serializable) value);
        else if (value != null) throw new IllegalArgumentException("Unsupported argument " + key + ": " + value.getClass());
        return this;
    }

    public DialogFragmentBuilder putArgs(String key, Object value) {
        return putArgument(key, value);
    }

    @Override
    protected Bundle createArguments() {
        Bundle args = super.createArguments();
        // Merged after the base arguments, so an extra key with the same name as a base key (such
        // as ARG_REQUEST_CODE) replaces the base value.
        args.putAll(extraArgs);
        return args;
    }
}
