/*
 * Gives ChooseSeatActivity the "LoginRouteInterceptor" name, which the coupon and ticket tables
 * also use and NmwappInterceptorTable registers.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.TargetInterceptorsTable;

import java.util.Map;

public class ShowmodelTargetInterceptorsTable implements TargetInterceptorsTable {
    @Override
    public void handle(Map<Class<?>, String[]> targetInterceptorsTable) {
        targetInterceptorsTable.put(com.welrazo.piaoxingqiu.show.view.seat.ChooseSeatActivity.class, new String[]{"LoginRouteInterceptor"});
    }
}
