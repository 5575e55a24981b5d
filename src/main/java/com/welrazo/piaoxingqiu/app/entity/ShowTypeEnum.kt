package com.welrazo.piaoxingqiu.app.entity

/**
 *  description：演出分类的枚举
 */

enum class ShowTypeEnum(val title: String,val categoryCode: String,val textColor: String, val bgColor: String) {
    /**
     * Both share the categoryCode All and the same colors, so a lookup by code alone can't tell
     * them apart.
     */
    HomeAll("精选", "All", "#ffffff", "#4d000000"),
    SearchAll("全部", "All", "#ffffff", "#4d000000"),
    VocalConcert("演唱会", "VocalConcert", "#ffffff", "#4d000000"),
    Exhibition("展览", "Exhibition", "#ffffff", "#4d000000"),
    Sports("体育", "Sports", "#ffffff", "#4d000000")
}
