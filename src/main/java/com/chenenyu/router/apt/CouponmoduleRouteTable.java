/*
 * Adds the coupon module's three route names to the map passed into handle, each mapped to the
 * class that serves it.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;

import java.util.Map;

public class CouponmoduleRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        // CouponRangeDialog gets no interceptor names from CouponmoduleTargetInterceptorsTable,
        // unlike the other two targets.
        routeTable.put("coupon_range", com.priberel.piaoxinqiu.coupon.mine.view.CouponRangeDialog.class);
        routeTable.put("preorder_coupon_list", com.priberel.piaoxinqiu.coupon.preorder.view.CouponSelectActivity.class);
        routeTable.put("show_detail_coupon_list", com.priberel.piaoxinqiu.coupon.show.view.ObtainCouponActivity.class);
    }
}
