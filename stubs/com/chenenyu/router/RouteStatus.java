// Stand-in replacement for the Router library (com.chenenyu.router), written from the app's callers.
package com.chenenyu.router;

/** Outcome of a route. */
public enum RouteStatus {
    SUCCEED, INTERCEPTED, NOT_FOUND, FAILED
}
