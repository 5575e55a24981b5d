// Stand-in replacement for the Router library (com.chenenyu.router), written from the app's callers.
package com.chenenyu.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** A route being built by {@link Router#build}. */
public interface IRouter {
    /** Puts one extra; a null value is ignored. */
    IRouter with(String key, Object value);

    /** Puts all of these extras. */
    IRouter with(Bundle extras);

    IRouter addFlags(int flags);

    /** Starts for a result when the source is an Activity (or a Fragment). */
    IRouter requestCode(int requestCode);

    /** Transition applied after the activity starts. */
    IRouter anim(int enterAnim, int exitAnim);

    IRouter callback(RouteCallback callback);

    /** The Intent for the target Activity after the interceptors, or null. */
    Intent getIntent(Object source);

    /** A new instance of the target fragment with the extras as its arguments, or null. */
    Object getFragment(Object source);

    RouteResponse go(Context context);

    RouteResponse go(Fragment fragment);
}
