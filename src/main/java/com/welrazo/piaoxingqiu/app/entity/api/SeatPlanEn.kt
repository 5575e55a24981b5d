/*
 * Models one seat price tier of a show: combo ids, quantity selection, stock limits, prices and
 * display text. Availability is worked out from canBuyCount, qty, salePrice and the combo-only
 * isOutOfStock flag, and isLakeTicket and isCanBuy combine that with a ShowSessionEn's state.
 * Display helpers fall back to the formatted original price or the default unit text when the name
 * or unit is missing. mergeTrackInfo copies the id, name, original price and comments into a
 * caller's tracking JSON object.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import androidx.annotation.ColorInt
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import com.welrazo.piaoxingqiu.app.util.StringUtil
import java.io.Serializable
import java.math.BigDecimal
import org.json.JSONObject

/**
 * 座位票价
 *
 */
class SeatPlanEn : Serializable {
    /** 组合商品相关 START  */
    /** 组套商品ID  */
     var comboShowId: String? = null
    /** 组套场次ID  */
     var comboShowSessionId: String? = null
    /** 基础活动ID  */
     var comboBaseId: String? = null
    /** 组合活动ID  */
     var comboActivityId: String? = null
    /** 组合活动项票型ID  */
     var comboActivityItemId: String? = null
    /** 组合活动项价格列表  */
     var comboBaseItemPriceVoList: List<*>? = null
    var isCombo: Boolean = false
    var enabled: Boolean? = false
    var limitation: Int = 0
    private var seatPlanId: String? = null

    /**
     * Never returns null: an unset id reads as an empty string.
     */
    fun getSeatPlanId(): String {
        return seatPlanId ?: ""
    }


    @get:ColorInt
    val color: Int
        get() = android.graphics.Color.parseColor(colorValue)

    /**
     * Starts at 1 and onDecrease lowers it no further than 0; isAvailable accepts it only within
     * 1..canBuyCount.
     */
    var qty = 1
    @Volatile
    var isSelect = false
    var isSupportETicket: Boolean = false
        private set
    private var remark: String? = null

    var zoneSeatInfos: List<*>?=null
        private set
    var seatPlanName: String?=null
        private set
        get() = field

    var seatPlanDesc: String?=null
        private set
    var channelTicketId: String? = null
    var outOfStock: Boolean = false
    var description: String? = null
    var seatPlanUnit: String?=null
        private set

    var canBuyCount: Int = 0

    var comments: String? = null
    var discount: BigDecimal? = null

    var originalPrice: BigDecimal?=null
        private set

    // 未设置时按 0 处理
    var salePrice: BigDecimal?=null
        get() = field ?: BigDecimal.ZERO

    var activityName: String? = null


    private var colorValue: String? = null
    private var price: BigDecimal? = null
    var saleTags: List<SaleTagTypeEn>? = null
        private set


    private fun getOriginalPriceWithSymbol(): String {
        return PriceHelper.getFormatPriceWithSymbol(originalPrice)
    }

    /**
     * For example, limitation 6 with seatPlanUnit null gives "6" followed by the trimmed
     * ticket_qty resource text.
     */
    fun getLimitationStr(): String {
        return limitation.toString() + (seatPlanUnit ?: getString(R.string.ticket_qty)).trim()
    }

    fun getSeatPlanNameOrOriginalPrice(): String {
        return if (StringUtil.isNotNone(seatPlanName)) {
            seatPlanName?:""
        } else getOriginalPriceWithSymbol()
    }

    /**
     * Combo plans flagged by isOutOfStock return true at once. Otherwise, for example, canBuyCount
     * 4 and qty 2 pass the range check, and the result then rests on the PriceHelper check of
     * salePrice, which reads as 0 when unset.
     */
    fun isAvailable(): Boolean {
        if (isOutOfStock) {
            return true
        }

        if (canBuyCount < 1) {
            return false
        }

        return qty in 1..canBuyCount && PriceHelper.isZeroPositiveNumber(salePrice)
    }

    /**
     * Elvis binds tighter than && and ||, so this reads as the session lacking tickets, or the
     * session having tickets while this plan is unavailable; a null session gives false.
     */
    fun isLakeTicket(showSessionEn: ShowSessionEn?): Boolean {
        return showSessionEn?.isLackTicket ?: false || showSessionEn?.hasTicket() ?: false && !isAvailable()
    }

    fun isCanBuy(showSessionEn: ShowSessionEn?): Boolean {
        return showSessionEn?.isCanBuy ?: false && isAvailable()
    }

    /**
     * Uses a strict comparison, so canBuyCount 3 with qty 3 gives false here, while isAvailable
     * accepts that pair.
     */
    fun canBuy(): Boolean {
        return canBuyCount > qty
    }

    fun onDecrease() {
        if (qty > 0) qty--
    }

    /**
     * Writes four keys into the caller's object and overwrites any existing values under those
     * names.
     */
    @Throws(Exception::class)
    fun mergeTrackInfo(jsonObject: JSONObject) {
        jsonObject.put("seatPlanOID", seatPlanId)
        jsonObject.put("seatPlanName", seatPlanName)
        jsonObject.put("originalPrice", originalPrice)
        jsonObject.put("seatPlanComments", comments)
    }

    fun comboRemark(): String? {
        return if (isCombo) {
            remark
        } else {
            null
        }
    }

    /**
     * True only for a combo plan whose canBuyCount is 0 while outOfStock is false.
     */
    val isOutOfStock: Boolean
        get() = canBuyCount == 0 && outOfStock == false && isCombo

}
