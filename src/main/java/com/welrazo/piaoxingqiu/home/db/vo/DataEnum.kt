/*
 * Names each kind of cached home data by a fixed string key. Its toString returns that key, so an
 * entry can stand wherever the stored string is expected.
 */
package com.welrazo.piaoxingqiu.home.db.vo

enum class DataEnum(var type: String) {
    HOT_SHOW("hot_show"),

    HOT_KEYWORD("hot_keyword"),

    FLOOR_SHOW_LIST("floor_show_list"),
    HOME_DISCOUNT_SHOW("home_discount_show"),
    HOME_RECENT_SHOW("home_recent_show"),

    HOME_SUBJECT_BANNER("home_subject_banner"),
    HOME_NOTICE_BANNER("home_notice_banner"),
    HOME_DIALOG_BANNER("home_dialog_banner"),
    HOME_LAYER_BANNER("home_layer_banner"),
    HOME_SHOW_CATEGORY("home_show_category"),
    HOME_COMMON_BANNER("home_common_banner"),
    HOME_CALENDAR_SHOW("home_calendar_show"),
    LOADING_AD("loading_ad"),

    SERVICE_GUARANTEE("service_guarantee"),

    HOME_COMMON("home_common"),
    HOME_TYPE("home_type"),
    HOME_SPREAD_BANNER("home_spread_banner"),
    HOME_ANNOUNCEMENT_BANNER("home_announcement_banner"),
    /**
     * This entry's key drops the suffix its name carries.
     */
    HOME_PAGE_EN("home_page");

    /**
     * Returning type instead of the constant name makes string templates give the key, so
     * "$HOT_SHOW" yields hot_show.
     */
    override fun toString(): String {
        return type
    }
}
