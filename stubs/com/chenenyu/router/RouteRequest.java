// Stand-in replacement for the Router library (com.chenenyu.router), written from the app's callers.
package com.chenenyu.router;

import android.net.Uri;
import android.os.Bundle;

/** What {@link Router#build} collected: the uri, the matched route name, extras, flags, request code. */
public final class RouteRequest {
    final Uri uri;
    final String route;
    final Bundle extras = new Bundle();
    int flags;
    int requestCode = -1;
    int enterAnim;
    int exitAnim;
    RouteCallback callback;

    RouteRequest(Uri uri, String route) {
        this.uri = uri;
        this.route = route;
    }

    /** The string given to {@link Router#build}, parsed; null when that string was null. */
    public Uri getUri() {
        return uri;
    }

    /** The route-table key the uri matched, or null. */
    public String getRoute() {
        return route;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getFlags() {
        return flags;
    }

    /** -1 when none was set. */
    public int getRequestCode() {
        return requestCode;
    }
}
