/*
 * Registers the single route name "other_question" against WebProtocolActivity. That class differs
 * from the home module's WebActivity, so it does not share WebActivity's interceptor name.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.welrazo.piaoxingqiu.other.view.ui.WebProtocolActivity;

import java.util.Map;

public class OthermodelRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        routeTable.put("other_question", WebProtocolActivity.class);
    }
}
