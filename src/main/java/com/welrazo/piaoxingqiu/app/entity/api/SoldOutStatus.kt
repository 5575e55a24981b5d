package com.welrazo.piaoxingqiu.app.entity.api

/**
 * Sale status with a display label. code is only a constructor parameter and is not stored.
 */
enum class SoldOutStatus(code: Int, val displayName: String) {
    ON_SALE(1, "在售"),//在售
    SOLD_OUT(2, "售罄")//售罄
}
