/*
 * Registers the home module's "agreement_confirm" and "web" route names against their dialog and
 * activity classes.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.welrazo.piaoxingqiu.home.dialog.AgreementConfirmDialog;
import com.welrazo.piaoxingqiu.home.webview.WebActivity;

import java.util.Map;

public class HomemodelRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        routeTable.put("agreement_confirm", AgreementConfirmDialog.class);
        // HomemodelTargetInterceptorsTable gives WebActivity the "WebRouteInterceptor" name.
        routeTable.put("web", WebActivity.class);
    }
}
