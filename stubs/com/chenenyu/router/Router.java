// Stand-in replacement for the Router library (com.chenenyu.router), written from the app's callers.
package com.chenenyu.router;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: {@code Router.build("show_detail").with("showId", id).go(context)}. Routes come from
 * the apt tables ({@link AptHub}); a uri such as {@code scheme://show_detail?showId=1} matches the
 * route named by its host and/or path, and its query parameters become string extras.
 */
public final class Router {
    /** Extra that carries the string given to {@link #build}. */
    public static final String RAW_URI = "raw_uri";

    static final List<RouteInterceptor> globalInterceptors = new ArrayList<>();

    private Router() {
    }

    public static IRouter build(String path) {
        return new RealRouter(path);
    }

    /** Runs before every route, ahead of the target's own interceptors. */
    public static synchronized void addGlobalInterceptor(RouteInterceptor interceptor) {
        if (interceptor != null && !globalInterceptors.contains(interceptor)) globalInterceptors.add(interceptor);
    }
}
