/*
 * Lists the app's screens as enum constants. Each one pairs a screenUrl key with a Chinese
 * screenName label, for use by the track package. The values are fixed per constant and take no
 * logic.
 */
package com.welrazo.piaoxingqiu.app.track

/**
 * screenUrl need not follow the constant name. For example, GRAB_TICKET_STRATEGY uses
 * show_snapup_strategy, USER_INFO uses user_detail and LOGIN uses user_login.
 */
enum class MTLScreenEnum constructor(val screenUrl:String,val screenName:String) {

    LOGIN("user_login", "登录注册页"),
    AGREEMENT_LOGIN("agreement_login", "协议详情页"),
    HOME("home", "首页"),
    SHOW_TYPE_LIST("show_type_list", "全部"),
    CITY_CHOOSE("city_choose", "城市选择页"),
    SHOW_SEARCH("show_search", "搜索页"),
    SHOW_SEARCH_RESULT("show_search_result", "搜索结果页"),
    SHOW_LIST("show_list", "演出列表页"),
    GRAB_TICKET_STRATEGY("show_snapup_strategy", "抢票攻略页"),
    MINE("mine", "个人中心页"),
    SETTING("setting", "设置页"),
    FEEDBACK("feedback", "意见反馈页"),
    ABOUT("about", "关于页"),
    USER_INFO("user_detail", "用户信息页"),
    USER_INFO_EDIT_NICKNAME("user_edit_nickname", "昵称页"),
    ACCOUNT_SECURITY("user_account_security", "账号与安全页"),
    /**
     * Account closing is keyed as user_unregister, sharing the user_ prefix with the other account
     * screens.
     */
    ACCOUNT_CLOSE("user_unregister", "注销账号页"),
    ORDER_LIST("order_list", "订单列表页"),
    AUDIENCE_LIST("audience_list", "观演人列表页"),
    AUDIENCE_CREATE("audience_create", "新增观演人页"),
    ADDRESS_LIST("address_list", "我的地址页"),
    ADDRESS_CREATE("address_create", "新增地址页"),
    SELECT_LOCATION("select_location", "选择地区页"),
    COUPON_LIST("coupon_list", "我的优惠券"),
    COUPON_LIST_HISTORY("coupon_list_history", "历史优惠券"),
    SHOW_DETAIL("show_detail", "演出详情页"),
    SHOW_PICK_TICKET("show_pick_ticket", "选票价页"),
    ORDER_CONFIRM("order_confirm", "确认订单页"),
    COMBO_PICK_SEAT("combo_pick_seat", "选座页"),
    ORDER_PAY("order_pay", "支付选择页"),
    ORDER_DETAIL("order_detail", "订单详情页"),
    ORDER_EXPRESS("order_express", "物流信息"),
    /**
     * ORDER_SUCCESS uses order_pay_success, while its two share screens use the order_success
     * prefix.
     */
    ORDER_SUCCESS("order_pay_success", "支付成功页"),
    ORDER_SUCCESS_SHARE("order_success_share", "支付成功页分享"),
    ORDER_SUCCESS_SHARE_POSTER("order_success_share_poster", "支付成功页分享海报"),
    QUESTION("other_question", "常见问题"),
    ONLINE_CUSTOMER("online_customer", "联系客服"),

    LOADING("loading", "启动页"),
    SHOW_HOT_BUY_LIST("show_hot_buy_list", "星球热抢页"),
    ROUTE_RECOMMEND_LIST("recommend_list", "星球推榜页"),
    SET_REMIND_ROUTE("show_set_remind", "设置开抢提醒页"),
    COUPON_SHOW_LIST("coupon_show_list", "优惠券可用演出页"),
    /**
     * TICKET_WALLET_LIST uses ticket_cabin_list, the same ticket_cabin prefix as
     * TICKET_CABIN_ORDER_LIST.
     */
    TICKET_WALLET_LIST("ticket_cabin_list", "票夹页"),
    SHOW_VENUE_MAP("show_venue_map", "地图页"),
    COUPON_EXCHANGE("coupon_create", "兑换优惠券页"),
    TICKET_CABIN_ORDER_LIST("ticket_cabin_order_list", "票夹订单列表页"),
    /**
     * LIVE_PLAYER is keyed as live_detail and is the last constant, so no trailing separator
     * follows it.
     */
    LIVE_PLAYER("live_detail", "直播页")


}
