/*
 * Registers one interceptor class under the key "FlutterRouteInterceptor" in the map the router
 * passes to handle.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.RouteInterceptor;

import java.util.Map;

import com.welrazo.piaoxingqiu.flutterlibrary.util.FlutterRouteInterceptor;
import com.chenenyu.router.template.InterceptorTable;

public class AppInterceptorTable implements InterceptorTable {
    @Override
    public void handle(Map<String, Class<? extends RouteInterceptor>> table) {
        table.put("FlutterRouteInterceptor", FlutterRouteInterceptor.class);
    }
}
