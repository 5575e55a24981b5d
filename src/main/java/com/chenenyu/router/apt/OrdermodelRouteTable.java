/*
 * Registers three order-module route names. The Class<?> value type accepts any class, so fragment
 * and dialog targets sit beside an activity with nothing here checking their kind.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.welrazo.piaoxingqiu.order.ensure.EnsureBuyActivity;
import com.welrazo.piaoxingqiu.order.view.dialog.NounExplanationFragment;
import com.welrazo.piaoxingqiu.order.view.dialog.PickTicketDialog;

import java.util.Map;

public class OrdermodelRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        routeTable.put("noun_explanation", NounExplanationFragment.class);
        routeTable.put("order_confirm", EnsureBuyActivity.class);
        routeTable.put("pick_ticket", PickTicketDialog.class);
    }
}
