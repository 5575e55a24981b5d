/*
 * Sources of search keyword suggestions, each with a mutable description.
 */
package com.welrazo.piaoxingqiu.app.entity

/**
 * 搜索关键字联想
 */
enum class AssociateDateType(var description: String) {

    HISTORY("个人搜索历史"),
    ARTIST("艺人"),
    SHOW_CATEGORY("品类"),
    VENUE("场馆")
}
