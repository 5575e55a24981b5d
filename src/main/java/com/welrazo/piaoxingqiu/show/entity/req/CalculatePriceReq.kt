/*
 * Request body for a price calculation on one show session, priced either as a combo or as a list
 * of seat plans.
 */
package com.welrazo.piaoxingqiu.show.entity.req

import java.io.Serializable

class CalculatePriceReq : Serializable {
    val showId: String?
    val showSessionId: String?
    /**
     * 是否是套票
     */
    val isCombo: Boolean
    /**
     * 选择的套票信息
     */
    val comboParam: ComboParam?
    /**
     * 选择的座位列表信息
     */
    val seatPlanParamList: List<SeatPlanParam>?

    constructor(showId: String?, showSessionId: String?, isCombo: Boolean, comboParam: ComboParam? = null, seatPlanParamList: List<SeatPlanParam>? = null) {
        this.showId = showId
        this.showSessionId = showSessionId
        this.isCombo = isCombo
        // comboParam and seatPlanParamList default to null when not passed.
        this.comboParam = comboParam
        this.seatPlanParamList = seatPlanParamList
    }
}
