/*
 * Attaches the interceptor name "LoginRouteInterceptor" to two coupon screens;
 * NmwappInterceptorTable registers a class under that same string.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.TargetInterceptorsTable;

import java.util.Map;

public class CouponmoduleTargetInterceptorsTable implements TargetInterceptorsTable {
    @Override
    public void handle(Map<Class<?>, String[]> targetInterceptorsTable) {
        // The map is keyed by class, so this list applies to every route name that points at the
        // class.
        targetInterceptorsTable.put(com.priberel.piaoxinqiu.coupon.preorder.view.CouponSelectActivity.class, new String[]{"LoginRouteInterceptor"});
        targetInterceptorsTable.put(com.priberel.piaoxinqiu.coupon.show.view.ObtainCouponActivity.class, new String[]{"LoginRouteInterceptor"});
    }
}
