/*
 * Picks one of three price objects by itemType and forwards every PriceInfo call to it. Activity
 * types use the activity price, single types use the single price, and all other types, including
 * a null type, use the combo price. Prices default to zero when the chosen object is missing.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable
import java.math.BigDecimal

class CalculatePriceEn : Serializable, PriceInfo {
    var itemType: ComboTypeEnum? = null
        private set
    var nextTip: String? = null
        private set
    private var comboPriceVo: ComboPriceEn? = null
    private var activityPriceVo: ActivityPriceEn? = null
    private var singlePriceVo: SinglePriceEn? = null
    private var seatPlanNum: Int = 0

    private val price: PriceInfo?
        get() = when {
            itemType?.isActivity() == true -> activityPriceVo
            itemType?.isSingle() == true -> singlePriceVo
            else -> comboPriceVo
        }

    override fun id(): String? {
        return price?.id()
    }

    override fun comboName(): String? {
        return price?.comboName()
    }

    /**
     * Unlike comboNum, activity and single items count seatPlanNum, and combo items count the
     * combo price's comboNum, or 0 when there is no combo price.
     */
    val count: Int
        get() {
            val isActivity = itemType?.isActivity() == true
            val isSingle = itemType?.isSingle() == true
            return if (isActivity || isSingle) {
                seatPlanNum
            } else {
                comboPriceVo?.comboNum ?: return 0
            }
        }

    override fun comboNum(): Int {
        return price?.comboNum() ?: 0
    }

    /**
     * A missing chosen price gives BigDecimal.ZERO, never null.
     */
    override fun originalPrice(): BigDecimal {
        return price?.originalPrice() ?: BigDecimal.ZERO
    }

    override fun discountPrice(): BigDecimal {
        return price?.discountPrice() ?: BigDecimal.ZERO
    }


    override fun discountPriceInfo(): PriceVO? {
        return price?.discountPriceInfo()
    }
}
