/*
 * Maps 47 route names onto only three activity classes: FlutterWrapperActivity,
 * FlutterDialogActivity and FlutterLoginActivity. FlutterlibraryTargetInterceptorsTable attaches
 * interceptor names per class, so the class a route maps to decides its interceptors. The first
 * two classes get "FlutterRouteInterceptor" and the third gets "FlutterLoginInterceptor". Within
 * this table, the route name itself is the only thing that tells routes sharing a class apart.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;

import java.util.Map;

/**
 * Map.put replaces an earlier value. A name that another route table also puts into the same map
 * resolves to the class from whichever handle ran last. The names within this method are all
 * distinct.
 */
public class FlutterlibraryRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        // The first fifteen names, through city_choose, map to FlutterWrapperActivity and so carry
        // the "FlutterRouteInterceptor" name.
        routeTable.put("show_snapup_remind", com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity.class);
        routeTable.put("entrance_flutter", com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity.class);
        routeTable.put("show_snapup_strategy", com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity.class);
        routeTable.put("venue_detail", com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity.class);
        routeTable.put("user_account_security", com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity.class);
        routeTable.put("setting", com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity.class);
        routeTable.put("show_share_poster", com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity.class);
        routeTable.put("about", com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity.class);
        // The login routes themselves use FlutterWrapperActivity, not FlutterLoginActivity, so
        // they are not given "FlutterLoginInterceptor". Pointing them at the third class would
        // change that.
        routeTable.put("user_login", com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity.class);
        routeTable.put("agreement_login", com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity.class);
        routeTable.put("show_detail", com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity.class);
        routeTable.put("show_search", com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity.class);
        routeTable.put("recommend_list", com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity.class);
        routeTable.put("show_hot_buy_list", com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity.class);
        routeTable.put("city_choose", com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity.class);
        // These three names map to FlutterDialogActivity. It shares "FlutterRouteInterceptor" with
        // FlutterWrapperActivity, so moving a route between these two classes leaves its
        // interceptor list unchanged.
        routeTable.put("show_detail_popup", com.welrazo.piaoxingqiu.flutterlibrary.FlutterDialogActivity.class);
        routeTable.put("order_pay", com.welrazo.piaoxingqiu.flutterlibrary.FlutterDialogActivity.class);
        routeTable.put("ticket_cabin_detail_popup", com.welrazo.piaoxingqiu.flutterlibrary.FlutterDialogActivity.class);
        // From here to the end, 29 names map to FlutterLoginActivity and so carry
        // "FlutterLoginInterceptor". A new route needing that interceptor only has to point at
        // this class.
        routeTable.put("order_pay_success", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("order_success_share", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("order_success_share_poster", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("order_express", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("coupon_history_list", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("coupon_list", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("coupon_venue_list", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("user_detail", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("user_edit_nickname", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("user_unregister", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("user_unregister_failure", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("user_unregister_success", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("user_nickname_edit", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("audience_list", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("audience_create", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("address_create", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("address_list", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("combo_activity_detail", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("order_combo_confirm", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("order_detail", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("combo_pick_seat", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("order_list", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("ticket_realname", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        // String keys match by equality, so the mixed-case "ticket_ID_verification" must be
        // requested with exactly this casing.
        routeTable.put("ticket_ID_verification", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("ticket_cabin_detail", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("ticket_cabin_show_reservation", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("transfer_choose_ticket", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("coupon_create", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
        routeTable.put("ticket_outer_bind", com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity.class);
    }
}
