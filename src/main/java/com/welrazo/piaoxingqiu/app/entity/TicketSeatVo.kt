/*
 * Holds the seat summary for a ticket. Each ComboSeatEn groups SeatEn lines and is either a combo
 * package or the plain seat list. getComboSeatDesc builds a group heading with a badge and totals.
 * getSeatDesc formats one seat line from price, area, quantity and unit, using resource strings.
 */
package com.welrazo.piaoxingqiu.app.entity

import android.text.SpannableStringBuilder
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import com.welrazo.piaoxingqiu.app.util.SpanUtils
import com.welrazo.piaoxingqiu.app.widgets.span.style.SpanStyleBuilder
import java.io.Serializable
import java.math.BigDecimal

class TicketSeatVo : Serializable {

    var ticketId: String? = null
    var showTime: String? = null
    var showTitle: String? = null
    var showTips: String? = null
    /**
     * ComboSeatEn的结尾是一个SingleSeat, 套票在之前面, 注: 外部不应该依赖这个结构
     */
    var ticketsInfos: List<ComboSeatEn>? = null

    class ComboSeatEn : Serializable {
        var comboName: String? = null
        /**
         * 套票的数量 仅当 isCombo = true 展示
         */
        var comboNumber: Int = 0
        var seatPlanInfos: List<SeatEn>? = null
        var isCombo: Boolean = false

        fun getComboSeatDesc(): CharSequence {
            val seatBuilder = SpannableStringBuilder()
            if (isCombo) {
                // Only combos get the styled "套" badge, applied before the name so it leads the
                // heading.
                SpanUtils.setSpan(
                    seatBuilder,
                    "套",
                    SpanStyleBuilder().setTextColor(R.color.color_text_reverse_1)
                        .setBgColor(R.color.color_coupon_show_bg)
                        .setMarginRight(4)
                        .setPaddingHorizon(3)
                        .setRadius(2)
                        .setTextSize(10)
                        .create()
                )
            }
            // A null name appends nothing, so entries built without one, like the plain list in
            // buildSeatListCombo, get an empty heading.
            seatBuilder.append(comboName ?: "")
            if (isCombo) {
                // A count of 0 or less drops the multiplier; comboNumber 2 appends " x2套".
                if (comboNumber > 0)
                    seatBuilder.append(" x" + comboNumber + "套")
                seatPlanInfos?.let {
                    // Sums ticketQty over all lines, so lines of 2 and 3 give 5. A null list skips
                    // the total, and an empty list gives 0.
                    val num = it.sumBy { s -> s.ticketQty }
                    seatBuilder.append(String.format(R.string.ticket_qty_total_unit.getString(), num))
                }
            }
            return seatBuilder
        }
    }

    class SeatEn : Serializable {
        var areaDesc: String? = null
        var originalPrice: BigDecimal? = null
        var seatColor: String? = null
        var ticketQty: Int = 0
        var ticketUnit: String? = null
        var seatInfos: List<String>? = null
        var showSessionTime: String? = null

        fun getSeatDesc(): String {
            val seatBuilder = StringBuilder()
            seatBuilder.append(R.string.rmb_symbol.getString())
                .append(PriceHelper.getDisplayPrice(originalPrice))
            // buildSeat never leaves areaDesc null, so this check always passes for seats built
            // there.
            if (areaDesc != null) {
                seatBuilder.append(" $areaDesc")
            }
            // Ends the line with the quantity and unit; ticketQty 2 with unit "张" gives " x2张".
            return seatBuilder.append(" x")
                .append(ticketQty)
                .append(ticketUnit)
                .toString()
        }
    }
}
