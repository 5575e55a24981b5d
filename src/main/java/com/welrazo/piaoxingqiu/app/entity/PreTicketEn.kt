/*
 * Serializable pre-order ticket data that converts itself into a TicketSeatVo. buildTicketSeatVo
 * copies the show fields and wraps the name, combo flag and count in one ComboSeatEn. It turns
 * each PreTicketItemEn into a SeatEn through buildSeat.
 */
package com.welrazo.piaoxingqiu.app.entity

import java.io.Serializable
import java.math.BigDecimal

class PreTicketEn : Serializable {
    var num: Int = 0
    var name: String? = null
    var items: List<PreTicketItemEn>? = null
    var ticketId: String? = null
    var showTitle: String? = null
    var showTime: String? = null
    var combo: Boolean = false

    fun buildTicketSeatVo(): TicketSeatVo {
        val ticketSeatVo = TicketSeatVo()
        ticketSeatVo.showTime = showTime
        ticketSeatVo.ticketId = ticketId
        ticketSeatVo.showTitle = showTitle
        ticketSeatVo.showTips = ""

        val comboSeatEn = TicketSeatVo.ComboSeatEn()
        comboSeatEn.comboName = name
        comboSeatEn.isCombo = combo
        comboSeatEn.comboNumber = num

        // Stays null when items is null. An empty items list gives an empty seat list, and two
        // items give two seats in the same order.
        var seatPlanInfos: MutableList<TicketSeatVo.SeatEn>? = null
        items?.let {
            seatPlanInfos = ArrayList(it.size)
            for (item in it) {
                seatPlanInfos!!.add(item.buildSeat())
            }
        }
        comboSeatEn.seatPlanInfos = seatPlanInfos

        // The result always holds exactly one ComboSeatEn, built from this object.
        val ticketsInfos = ArrayList<TicketSeatVo.ComboSeatEn>()
        ticketsInfos.add(comboSeatEn)

        ticketSeatVo.ticketsInfos = ticketsInfos
        return ticketSeatVo
    }

    open class PreTicketItemEn : Serializable {
        var num: Int = 0

        var price: BigDecimal? = null
        var date: String? = null
        var unit: String? = null
        var time: String? = null

        /**
         * Copies price, num and unit only; date and time are not carried into the seat.
         */
        fun buildSeat(): TicketSeatVo.SeatEn {
            val seatEn = TicketSeatVo.SeatEn()
            seatEn.originalPrice = price
            seatEn.ticketQty = num
            seatEn.ticketUnit = unit
            return seatEn
        }
    }
}
