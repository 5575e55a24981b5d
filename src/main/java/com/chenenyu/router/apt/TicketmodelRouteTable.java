/*
 * Registers the ticket module's order-list route and a venue-map route; the venue-map target lives
 * in a map package outside the ticket package.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;

import java.util.Map;

public class TicketmodelRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        routeTable.put("ticket_cabin_order_list", com.welrazo.piaoxingqiu.ticket.orderlist.view.TicketOrderListActivity.class);
        routeTable.put("show_venue_map", com.welrazo.piaoxingqiu.map.ShowVenueMapActivity.class);
    }
}
