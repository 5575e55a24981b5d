package com.welrazo.piaoxingqiu.app.entity.api

import java.math.BigDecimal

/**
 * One price of a ticket item, whatever its kind (single ticket, combo, activity combo).
 */
interface PriceInfo {
    fun id(): String?

    fun comboName(): String?

    fun comboNum(): Int

    fun originalPrice(): BigDecimal?

    fun discountPrice(): BigDecimal?

    fun discountPriceInfo(): PriceVO?
}
