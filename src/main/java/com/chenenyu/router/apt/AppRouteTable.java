/*
 * Fills the router's route map with three entries, each mapping a route name to the activity class
 * that route opens.
 */
package com.chenenyu.router.apt;

import com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity;
import com.welrazo.piaoxingqiu.map.ShowVenueMapActivity;
import com.welrazo.piaoxingqiu.home.webview.WebActivity;

import java.util.Map;

import com.chenenyu.router.template.RouteTable;

public class AppRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> table) {
      
        // Keys are route names; putting a repeated key would replace the earlier class.
        table.put("native_web",     WebActivity.class);
        table.put("show_venue_map",     ShowVenueMapActivity.class);
        table.put("main",     FlutterWrapperActivity.class);
        
    }
}
