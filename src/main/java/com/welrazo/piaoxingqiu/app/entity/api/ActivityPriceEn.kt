/*
 * Holds a serializable activity price and exposes it through PriceInfo; its fields can only be set
 * inside the class. CalculatePriceEn returns this price when the item type is an activity, so its
 * id and prices go straight through that wrapper.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable
import java.math.BigDecimal

class ActivityPriceEn : Serializable, PriceInfo {
    var comboActivityId: String? = null
        private set
    var originalPrice: BigDecimal? = null
        private set
    var discountPrice: BigDecimal? = null
        private set
    var discountPriceInfo: PriceVO? = null
        private set

    override fun id(): String? {
        return comboActivityId
    }

    /**
     * Always returns an empty name, and comboNum always returns zero, because this price carries
     * no combo of its own.
     */
    override fun comboName(): String {
        return ""
    }

    override fun comboNum(): Int {
        return 0
    }

    override fun originalPrice(): BigDecimal? {
        return originalPrice
    }

    override fun discountPrice(): BigDecimal? {
        return discountPrice
    }

    override fun discountPriceInfo(): PriceVO? {
        return discountPriceInfo
    }

}
