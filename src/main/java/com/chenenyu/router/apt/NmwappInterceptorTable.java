/*
 * Registers the login and web interceptor classes under the names that the coupon, home, show and
 * ticket target-interceptor tables refer to.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.template.InterceptorTable;
import com.welrazo.piaoxingqiu.app.route.LoginRouteInterceptor;
import com.welrazo.piaoxingqiu.app.route.WebRouteInterceptor;

import java.util.Map;

public class NmwappInterceptorTable implements InterceptorTable {
    @Override
    public void handle(Map<String, Class<? extends RouteInterceptor>> interceptorTable) {
        // Four target classes across the coupon, show and ticket tables refer to this name.
        interceptorTable.put("LoginRouteInterceptor", LoginRouteInterceptor.class);
        interceptorTable.put("WebRouteInterceptor", WebRouteInterceptor.class);
    }
}
