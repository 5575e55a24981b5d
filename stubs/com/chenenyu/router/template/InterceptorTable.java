// Stand-in replacement for the Router library (com.chenenyu.router), written from the app's callers.
package com.chenenyu.router.template;

import com.chenenyu.router.RouteInterceptor;

import java.util.Map;

/** Fills interceptor name -> interceptor class. */
public interface InterceptorTable {
    void handle(Map<String, Class<? extends RouteInterceptor>> interceptorTable);
}
