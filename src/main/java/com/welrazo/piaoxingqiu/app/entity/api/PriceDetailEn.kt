/*
 * One price line of an order. Its itemType picks the kind of line (coupon, fee, service, ticket
 * price), and the getters use that kind to build display text: a signed price, an optional
 * struck-through price and a unit. Text comes from string resources and PriceHelper formatting.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.text.TextUtils
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import java.io.Serializable
import java.math.BigDecimal

class PriceDetailEn : Serializable {

    var displayType: String? = null
    var itemType: String? = null
    var priceItemName: String? = null
    var priceItemSubName: String? = null
    var priceItemVal: BigDecimal? = null// 价格
    var comments: String? = null// 备注
    private var unit: String? = null// 单位
    var priceItemStrikeVal: BigDecimal? = null

    var tag: String? = null//标签
        private set
    var tagColor: String? = null//标签颜色
        private set

    /**
     * Absolute coupon amount, for example -10 gives 10. Non-coupon lines or a null price give 0.
     */
    val discountAmountAbs: BigDecimal
        get() {
            val result: BigDecimal? = priceItemVal
            return if (isCoupon && priceItemVal != null) result!!.abs() else BigDecimal(0)
        }

    val priceDesc: String?
        get() {
            var priceDesc = ""
            if (PriceHelper.isNegativeNumber(priceItemVal)) {
                priceDesc += getString(R.string.negative_sign)
            }
            priceDesc += PriceHelper.getFormatPriceWithSymbol(priceItemVal?.abs())

            return priceDesc
        }

    val strikePriceDesc: String
        get() = if (isSpeedService) {
            ""
        } else if (isAssistService) {
            ""
        } else {
            getString(R.string.rmb_symbol) + PriceHelper.getDisplayPrice(priceItemStrikeVal)
        }

    fun getUnit(): String {
        // Falls back to "元" when the unit is null or empty.
        return if (TextUtils.isEmpty(unit)) "元" else unit!!
    }

    val isCoupon: Boolean
        get() = TextUtils.equals("PACKAGE_DISCOUNT", itemType)

    val isAssistService: Boolean
        get() = TextUtils.equals(itemType, ITEM_TYPE_ASSIST_SERVICE)

    val isCompensatedPrice: Boolean
        get() = TextUtils.equals(itemType, ITEM_TYPE_COMPENSATED_PRICE)

    val isDeliverFee: Boolean
        get() = TextUtils.equals(itemType, ITEM_TYPE_DELIVER_FEE)

    val isServiceFee: Boolean
        get() = TextUtils.equals(itemType, ITEM_TYPE_SERVICE_FEE)

    val isOriginalPrice: Boolean
        get() = TextUtils.equals(ITEM_TYPE_TICKET_PRICE, itemType)

    val isPriceEnable: Boolean
        get() = "次" != getUnit()

    val isSpeedService: Boolean
        get() = TextUtils.equals(itemType, ITEM_TYPE_SPEED_SERVICE)

    val isShowStrikePriceDesc: Boolean
        get() = if (isSpeedService) {
            false
        } else if (isAssistService) {
            false
        } else priceItemStrikeVal != null && priceItemStrikeVal!!.signum() != 0

    companion object {

        const val DISPLAY_TYPE_EXPLICIT = "EXPLICIT"

        const val ITEM_TYPE_DELIVER_FEE = "DELIVER_FEE"// 快递费
        const val ITEM_TYPE_TICKET_DISCOUNT = "PACKAGE_DISCOUNT" // 优惠券
        const val ITEM_TYPE_ASSIST_SERVICE = "ASSIST_SERVICE"
        const val ITEM_TYPE_SERVICE_FEE = "SERVICE_FEE"// 服务费
        const val ITEM_TYPE_COMPENSATED_PRICE = "COMPENSATED_PRICE"
        const val ITEM_TYPE_TICKET_PRICE = "TICKET_PRICE"// 商品原价
        const val ITEM_TYPE_SPEED_SERVICE = "SPEED_SERVICE"// 加急服务
        const val ITEM_TYPE_ASSIST_SERVICE_PACK = "ASSIST_SERVICE_PACK"

    }
}
