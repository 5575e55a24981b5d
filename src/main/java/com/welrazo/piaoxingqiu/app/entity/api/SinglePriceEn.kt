/*
 * Exposes one price pair through PriceInfo. The public getters are read-only, and the interface
 * methods return those same fields. The id and combo methods return fixed empty values.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable
import java.math.BigDecimal

class SinglePriceEn : Serializable, PriceInfo {
    var originalPrice: BigDecimal? = null
        private set
    var discountPrice: BigDecimal? = null
        private set
    var discountPriceInfo: PriceVO? = null
        private set

    override fun originalPrice(): BigDecimal? {
        return originalPrice
    }

    override fun discountPrice(): BigDecimal? {
        return discountPrice
    }

    override fun discountPriceInfo(): PriceVO? {
        return discountPriceInfo
    }

    /**
     * No id or combo data exists here, so the id and combo name are always "" and the combo count
     * is always 0.
     */
    override fun id(): String {
        return ""
    }

    override fun comboNum(): Int {
        return 0
    }

    override fun comboName(): String {
        return ""
    }
}
