/*
 * Gives TicketOrderListActivity, the "ticket_cabin_order_list" target, the "LoginRouteInterceptor"
 * name; ShowVenueMapActivity gets none from this table.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.TargetInterceptorsTable;

import java.util.Map;

public class TicketmodelTargetInterceptorsTable implements TargetInterceptorsTable {
    @Override
    public void handle(Map<Class<?>, String[]> targetInterceptorsTable) {
        targetInterceptorsTable.put(com.welrazo.piaoxingqiu.ticket.orderlist.view.TicketOrderListActivity.class, new String[]{"LoginRouteInterceptor"});
    }
}
