package com.welrazo.piaoxingqiu.show.entity.api

import com.welrazo.piaoxingqiu.app.entity.api.PriceVO
import java.io.Serializable
import java.math.BigDecimal

/**
 * 组合活动-价格信息
 */
class ComboActivityPrice : Serializable {
    /**
     * 能否下单
     */
    var canOrder: Boolean = false

    /**
     * 不能下单的理由
     */
    var canNotOrderReason: String? = null

    /**
     * 优惠信息
     */
    var discountPriceInfo: PriceVO? = null

    /**
     * 排期总数
     */
    var seatPlanNum: Int = 0

    /**
     * 优惠规则描述
     */
    var discountRuleDesc: String? = null

    /**
     * 始发价(总金额)
     */
    var originalPrice: BigDecimal? = null

}
