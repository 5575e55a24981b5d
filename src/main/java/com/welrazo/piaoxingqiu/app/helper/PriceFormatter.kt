package com.welrazo.piaoxingqiu.app.helper

import java.math.BigDecimal

/**
 * Prices given as floats, shown as "¥" and the amount without trailing zeros (12.5 gives ¥12.5).
 */
object PriceFormatter {
    @JvmStatic
    fun formatPrice(price: Float): String = PriceHelper.getFormatPriceWithSymbol(BigDecimal(price.toString()))
}
