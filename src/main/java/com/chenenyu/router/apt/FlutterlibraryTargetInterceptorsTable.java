/*
 * Ties each of the three Flutter host activities to one interceptor name, which
 * FlutterlibraryInterceptorTable registers under the same string.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.TargetInterceptorsTable;

import java.util.Map;

public class FlutterlibraryTargetInterceptorsTable implements TargetInterceptorsTable {
    @Override
    public void handle(Map<Class<?>, String[]> targetInterceptorsTable) {
        targetInterceptorsTable.put(com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity.class, new String[]{"FlutterRouteInterceptor"});
        targetInterceptorsTable.put(com.welrazo.piaoxingqiu.flutterlibrary.FlutterDialogActivity.class, new String[]{"FlutterRouteInterceptor"});
        // Only this class gets the login interceptor name, and every route in
        // FlutterlibraryRouteTable that maps to it inherits it.
        targetInterceptorsTable.put(com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class, new String[]{"FlutterLoginInterceptor"});
    }
}
