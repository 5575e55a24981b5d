/*
 * Maps four show-module route names to their classes. ChooseSeatActivity, behind "show_pick_seat",
 * is the only one that ShowmodelTargetInterceptorsTable gives an interceptor name.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;

import java.util.Map;

public class ShowmodelRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        routeTable.put("show_view_seatplan", com.welrazo.piaoxingqiu.show.view.buy.ShowBuyPreviewActivity.class);
        routeTable.put("show_pick_seat", com.welrazo.piaoxingqiu.show.view.seat.ChooseSeatActivity.class);
        // "activity_pick_ticket" goes to ComboBuyActivity while "show_pick_ticket" goes to
        // ShowBuyActivity; the two keys differ only in prefix.
        routeTable.put("activity_pick_ticket", com.welrazo.piaoxingqiu.show.view.activity.ComboBuyActivity.class);
        routeTable.put("show_pick_ticket", com.welrazo.piaoxingqiu.show.view.buy.ShowBuyActivity.class);
    }
}
