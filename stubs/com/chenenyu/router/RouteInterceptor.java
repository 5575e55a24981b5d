// Stand-in replacement for the Router library (com.chenenyu.router), written from the app's callers.
package com.chenenyu.router;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Runs before a route reaches its target. Return {@code chain.process()} to go on, or
 * {@code chain.intercept()} to stop it (the interceptor may start something else itself).
 */
public interface RouteInterceptor {
    RouteResponse intercept(Chain chain);

    interface Chain {
        /** The request; its extras may be changed before {@link #process()}. */
        RouteRequest getRequest();

        /** The context the route was started from (the fragment's context for a fragment source). */
        Context getContext();

        /** The fragment the route was started from, or null. */
        Fragment getFragment();

        /** The class the route resolved to. */
        Class<?> getTargetClass();

        /** Hands the request to the next interceptor, and at the end to the target. */
        RouteResponse process();

        /** Stops the route here. */
        RouteResponse intercept();
    }
}
