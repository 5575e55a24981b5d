/*
 * Registers two interceptor classes under the string names that target-interceptor tables use to
 * refer to them, as FlutterlibraryTargetInterceptorsTable does.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.template.InterceptorTable;
import com.welrazo.piaoxingqiu.flutterlibrary.util.FlutterLoginInterceptor;

import java.util.Map;

public class FlutterlibraryInterceptorTable implements InterceptorTable {
    @Override
    public void handle(Map<String, Class<? extends RouteInterceptor>> interceptorTable) {
        // Both FlutterWrapperActivity and FlutterDialogActivity carry this name.
        interceptorTable.put("FlutterRouteInterceptor", com.welrazo.piaoxingqiu.flutterlibrary.util.FlutterRouteInterceptor.class);
        interceptorTable.put("FlutterLoginInterceptor", FlutterLoginInterceptor.class);
    }
}
