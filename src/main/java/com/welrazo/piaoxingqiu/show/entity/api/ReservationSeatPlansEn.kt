/*
 * Holds a reservation type and a list of seat plan ids, both nullable and read-only outside the
 * class.
 */
package com.welrazo.piaoxingqiu.show.entity.api

import java.io.Serializable

/**
 * 全网 预售 弹窗实体
 */
class ReservationSeatPlansEn : Serializable {
    var reservationType: String? = null
        private set
    var bizSeatPlanIds: List<String>? = null
        private set

}
