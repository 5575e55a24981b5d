// Stand-in replacement for the Router library (com.chenenyu.router), written from the app's callers.
package com.chenenyu.router.template;

import java.util.Map;

/** Fills target class -> names of the interceptors that guard it. */
public interface TargetInterceptorsTable {
    void handle(Map<Class<?>, String[]> targetInterceptorsTable);
}
