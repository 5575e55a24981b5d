// Stand-in replacement for the Router library (com.chenenyu.router), written from the app's callers.
package com.chenenyu.router.template;

import java.util.Map;

/** Fills route name -> target class. */
public interface RouteTable {
    void handle(Map<String, Class<?>> routeTable);
}
