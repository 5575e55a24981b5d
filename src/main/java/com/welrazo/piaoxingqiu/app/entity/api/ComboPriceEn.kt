/*
 * Stores a base combo's ids and prices and hands them out through the PriceInfo interface. Its
 * setters are private, so values arrive by reflection-based deserialization.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable
import java.math.BigDecimal

class ComboPriceEn : Serializable, PriceInfo {

    //基础套票ID
    var comboBaseId: String? = null
        private set

    //基础套票名称
    var comboName: String? = null
        private set

    override fun comboName(): String {
        return ""
    }

    var comboNum: Int = 0
        private set

    override fun comboNum(): Int {
        return 0
    }

    //折扣价
    var discountPrice: BigDecimal? = null
        private set

    override fun discountPrice(): BigDecimal? {
        return discountPrice
    }

    //活动价信息
    var discountPriceInfo: PriceVO?=null
        private set
    override fun discountPriceInfo(): PriceVO? {
        return discountPriceInfo
    }

    /**
     * PriceInfo callers identify this price by comboBaseId.
     */
    override fun id(): String? {
        return comboBaseId
    }

    //原价
    var originalPrice: BigDecimal? = null
        private set

    override fun originalPrice(): BigDecimal? {
        return originalPrice
    }
}
