/*
 * Describes one issued ticket code in an order: its seat plan, seat position, gift status, holder
 * identity and code state. Getters build display text from these fields and fall back when the
 * name, identity or session time is missing. orderTicketType tells seat-picked tickets from random
 * ones. The transient fields are flags set on the instance and kept out of Java serialization;
 * they control the combo quantity text and whether the session time is shown.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.CodeStatusEnum
import com.welrazo.piaoxingqiu.app.entity.PresentStatueEnum
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import java.io.Serializable
import java.math.BigDecimal

/**
 * orderTicketType:
 * SEAT_TICKET_ORDER 选座票;
 * RANDOM_TICKET_ORDER	非选座票
 */


class SeatPlanSeatCodeInfoEn : Serializable {
    var seatPlanId: String? = null
        private set
    private var codeDesc: String? = null
    var seatRowCol: String? = null
    var presentStatus: PresentStatueEnum? = null
    var presentTime: String? = null
    var presentExpirationTime: String? = null
    var presentDesc: String? = null
    private var tag: String? = null
    private var spuSourceType: ComboTypeEnum? = null
    @Transient var comboQtyDesc: String? = null
    var sectorZone: String? = null
        private set
    var seatPlanName: String? = null
    private var originalPriceComment: String? = null
    var originalPrice: BigDecimal? = null
    private var qty: Int? = null
    var ticketNo: String? = null
    private var username: String? = null
    private var identityNumber: String? = null
    var showName: String? = null
        private set
    private var showSessionTime: String? = null
    @Transient
    var isShowSessionTime: Boolean = false
    @Transient
    var isCombo: Boolean = false
    var seatPlanUnitDesc: String? = null
    private var codeState: CodeStatusEnum? = null
    var codeStateDesc: String? = null
        private set
    private var orderTicketType: String? = null
    private var seatType: String? = null

    /**
     * An unset qty reads as 0, and randomNoSeatDesc prints that value after the x.
     */
    fun getQty(): Int {
        return qty ?: 0
    }

    fun setQty(qty: Int?) {
        this.qty = qty
    }

    private val originalPriceUnit: String
        get() = "元"

    /**
     * Puts the rmb_symbol resource before PriceHelper's display price, so the result is never null
     * even though the type allows it.
     */
    val originalPriceWithUnit: String?
        get() {
            val sb = StringBuilder()
            sb.append(getString(R.string.rmb_symbol))
            sb.append(PriceHelper.getDisplayPrice(this.originalPrice))
            return sb.toString()
        }

    /**
     * Returns an empty string instead of the session time unless isShowSessionTime has been set.
     */
    fun getShowSessionTimeWithCombo(): String? {
        return if (isShowSessionTime) {
            showSessionTime
        } else ""
    }

    /**
     * Inside with, this refers to UNCHECK, so a codeState of UNCHECK or WAIT_TO_EFFECTIVE counts
     * as unchecked and a null state does not.
     */
    fun isUnchecked(): Boolean {
        with(CodeStatusEnum.UNCHECK) {
            return this === codeState || CodeStatusEnum.WAIT_TO_EFFECTIVE === codeState
        }
    }

    val isPresentStatic: Boolean
        get() = presentStatus == PresentStatueEnum.PRESENTED || presentStatus == PresentStatueEnum.PRESENTING

    /**
     * For example, name VIP, comment 内场, qty 2 and unit 张 give "VIP 内场 x2张". With no name, the
     * display price plus 元 comes first instead, and comboQtyDesc is appended last when it is
     * present.
     */
    val randomNoSeatDesc: CharSequence
        get() {
            val showNoSeatInfo = SpannableStringBuilder()
            if (!TextUtils.isEmpty(seatPlanName)) {
                showNoSeatInfo.append(seatPlanName)
            } else {
                showNoSeatInfo.append(PriceHelper.getDisplayPrice(originalPrice)).append(originalPriceUnit)
            }
            if (!TextUtils.isEmpty(originalPriceComment)) {
                showNoSeatInfo.append(" ").append(originalPriceComment)
            }
            showNoSeatInfo.append(" x").append(getQty().toString())

            showNoSeatInfo.append(seatPlanUnitDesc)

            comboQtyDesc?.let { showNoSeatInfo.append(it) }
            return showNoSeatInfo
        }

    fun getSeatDesc(): String {
        return "$sectorZone $seatRowCol"
    }

    /**
     * Both type checks are exact, case-sensitive matches on orderTicketType, so a null type
     * matches neither.
     */
    fun isSeatTicket(): Boolean {
        return "SEAT_TICKET_ORDER" == orderTicketType
    }

    fun isRandomTicket(): Boolean {
        return "RANDOM_TICKET_ORDER" == orderTicketType
    }

    /**
     * codeDesc takes priority when set. Otherwise identityNumber is required, and a username, when
     * present, is placed before it with two spaces between, as in "name  number".
     */
    fun getIdentityInfo(): String {
        if (codeDesc != null) {
            return codeDesc ?: ""
        }

        if (identityNumber == null) {
            return ""
        }

        if (username == null) {
            return identityNumber ?: ""
        }

        val sb = StringBuilder()
        sb.append(username)
        sb.append("  ")
        sb.append(identityNumber)

        return sb.toString()
    }
}
