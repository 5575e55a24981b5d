/*
 * Registers interceptor names per target class: handle puts a one-element array naming
 * "FlutterRouteInterceptor" under FlutterWrapperActivity, replacing any array the map already held
 * for that class.
 */
package com.chenenyu.router.apt;

import com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity;

import com.chenenyu.router.template.TargetInterceptorsTable;

import java.util.Map;

public class AppTargetInterceptorsTable implements TargetInterceptorsTable {
    @Override
    public void handle(Map<Class<?>, String[]> table) {
        String[] enterFlutterHandle = {"FlutterRouteInterceptor"};
        table.put(FlutterWrapperActivity.class, enterFlutterHandle);
    }
}
