// Stand-in replacement for the Router library (com.chenenyu.router), written from the app's callers.
package com.chenenyu.router;

/** Result of a route: its status, a message, and what it produced (Intent or fragment), if any. */
public final class RouteResponse {
    private final RouteStatus status;
    private final String message;
    private final Object result;

    public RouteResponse(RouteStatus status, String message, Object result) {
        this.status = status;
        this.message = message;
        this.result = result;
    }

    public RouteStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Object getResult() {
        return result;
    }

    public boolean isSuccess() {
        return status == RouteStatus.SUCCEED;
    }
}
