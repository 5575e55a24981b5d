/*
 * Turns this pre-ticket seat payload into the TicketSeatVo shown to the user. buildTicketSeatVo
 * copies the show text, converts every combo group through buildCombo, then adds one non-combo
 * entry wrapping seatList. Combo and plain entries both build their seat lines through
 * TicketSeatEn.buildSeat.
 */
package com.welrazo.piaoxingqiu.app.entity

import java.io.Serializable
import java.math.BigDecimal

class PreTicketSeatEn : Serializable {
    var showTitle: String? = null
    var showTime: String? = null
    var showTips: String? = null
    var comboGroups: List<PreTicketSeatItemEn>? = null
    var seatList: List<TicketSeatEn>? = null

    class PreTicketSeatItemEn : PreTicketEn.PreTicketItemEn() {
        var name: String? = null
        var items: List<TicketSeatEn>? = null

        fun buildCombo(): TicketSeatVo.ComboSeatEn {
            val result = TicketSeatVo.ComboSeatEn()
            result.comboName = name
            result.isCombo = true
            // num is inherited from PreTicketEn.PreTicketItemEn.
            result.comboNumber = num
            result.seatPlanInfos = items?.map { it.buildSeat() }
            return result
        }
    }

    class TicketSeatEn : Serializable {
        var zone: String? = null
        var seats: List<String>? = null
        var sector: String? = null
        var price: BigDecimal? = null
        var type: String? = null
        var unit: String? = null
        var seatColor: String? = null
        var num: Int = 0

        fun buildSeat(): TicketSeatVo.SeatEn {
            val result = TicketSeatVo.SeatEn()
            // Missing parts become empty, so the text is never null. For example, zone "A" with no
            // sector gives "A ", and both missing gives a single space.
            result.areaDesc = "${zone ?: ""} ${sector ?: ""}"
            result.originalPrice = price
            result.seatColor = seatColor
            result.ticketQty = num
            result.ticketUnit = unit
            result.seatInfos = seats
            return result
        }
    }

    private fun buildSeatListCombo(): TicketSeatVo.ComboSeatEn? {
        val result = TicketSeatVo.ComboSeatEn()
        result.isCombo = false
        // A null seatList returns null, so no plain entry is added. An empty list still yields an
        // entry with no seats.
        result.seatPlanInfos = seatList?.map { it.buildSeat() } ?: return null
        return result
    }

    private fun buildComboGroupList(): MutableList<TicketSeatVo.ComboSeatEn> {
        val result = mutableListOf<TicketSeatVo.ComboSeatEn>()
        // A null comboGroups leaves the list empty rather than null, so the plain entry can still
        // be appended to it.
        comboGroups?.apply {
            result.addAll(map { it.buildCombo() })
        }
        return result
    }

    fun buildTicketSeatVo(): TicketSeatVo {
        return TicketSeatVo().apply {
            showTime = this@PreTicketSeatEn.showTime
            showTitle = this@PreTicketSeatEn.showTitle
            showTips = this@PreTicketSeatEn.showTips
            val infos = buildComboGroupList()
            // The plain entry is appended only after every combo has been built.
            buildSeatListCombo()?.apply {
                infos.add(this)
            }
            ticketsInfos = infos
        }
    }
}
