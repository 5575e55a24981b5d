// Stand-in replacement for the Router library (com.chenenyu.router), written from the app's callers.
package com.chenenyu.router;

import android.net.Uri;

/** Told the outcome of {@link IRouter#go}, {@link IRouter#getIntent} or {@link IRouter#getFragment}. */
public interface RouteCallback {
    void callback(RouteStatus status, Uri uri, String message);
}
