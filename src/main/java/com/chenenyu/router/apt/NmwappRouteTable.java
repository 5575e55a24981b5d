/*
 * Registers three app-module route names, each mapped to its own class, by adding them to the map
 * passed into handle.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;

import java.util.Map;

public class NmwappRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        routeTable.put("app_react", com.welrazo.piaoxingqiu.react.ReactNativeActivity.class);
        routeTable.put("app_view_image", com.welrazo.piaoxingqiu.app.viewbigimage.ViewBigImageActivity.class);
        routeTable.put("common_tips", com.welrazo.piaoxingqiu.app.widgets.dialog.CommonTipsDialog.class);
    }
}
