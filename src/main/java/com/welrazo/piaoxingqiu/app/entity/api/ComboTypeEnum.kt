/*
 * Lists the kinds of ticket entry, each with a Chinese display label; isActivity and isSingle test
 * for two of them.
 */
package com.welrazo.piaoxingqiu.app.entity.api

enum class ComboTypeEnum constructor(val display: String) {

    //单张数据
    SINGLE("单一"),
    //历史套票
    COMBO("历史套票"),
    // 基础套票
    COMBO_BASE("基础套票"),
    // 营销活动
    COMBO_ACTIVITY("营销活动");

    fun isActivity(): Boolean = this == COMBO_ACTIVITY

    fun isSingle(): Boolean = this == SINGLE
}
