/*
 * Gives WebActivity the "WebRouteInterceptor" name, whose class NmwappInterceptorTable registers,
 * so the "web" route mapped to WebActivity carries it.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.TargetInterceptorsTable;
import com.welrazo.piaoxingqiu.home.webview.WebActivity;

import java.util.Map;

public class HomemodelTargetInterceptorsTable implements TargetInterceptorsTable {
    @Override
    public void handle(Map<Class<?>, String[]> targetInterceptorsTable) {
        targetInterceptorsTable.put(WebActivity.class, new String[]{"WebRouteInterceptor"});
    }
}
