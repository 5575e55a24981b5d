/*
 * Lists the two seat-choice modes; isPickTicket is true only for SUPPORT_NONE.
 */
package com.welrazo.piaoxingqiu.app.entity.api

enum class SeatPickType {

    /**
     * 不支持选座，是否支持挑票
     */
    SUPPORT_NONE,

    // 支持选座
    SUPPORT_SEAT;

    fun isPickTicket(): Boolean {
        return this == SUPPORT_NONE
    }
}
