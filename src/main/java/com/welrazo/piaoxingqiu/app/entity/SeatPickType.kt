package com.welrazo.piaoxingqiu.app.entity

// 选座模式
enum class SeatPickType(var description: String) {
    /**
     * Each mode carries a display label, and declaration order fixes the ordinals.
     */
    SUPPORT_NONE("不支持选座"),
    SUPPORT_ZONE("选座到区"),
    SUPPORT_SEAT("选座到座"),
    SUPPORT_BOTH("支持两种选座")
}
