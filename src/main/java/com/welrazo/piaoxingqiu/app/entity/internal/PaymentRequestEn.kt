/*
 * Wraps one OrderEn and derives from it the values a payment step needs: the amount to pay, ids, a
 * formatted price and a comma-joined transaction list. Every getter recomputes from orderEn when
 * called, and most return "" instead of null when the order or field is missing. An order in
 * compensating status switches the payable amount to its additional offer. The class is
 * Serializable so it can be passed whole.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import android.text.TextUtils
import com.welrazo.piaoxingqiu.app.entity.OrderStatusConfig
import com.welrazo.piaoxingqiu.app.entity.PaymentFromEnum
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.ext.withDefault
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import java.io.Serializable
import java.math.BigDecimal

class PaymentRequestEn : Serializable {
    var orderEn: OrderEn? = null
    var from: PaymentFromEnum? = null

    constructor(orderEn: OrderEn?) {
        this.orderEn = orderEn
    }

    /**
     * Normally returns total. When the status code equals the compensating code, it returns
     * additionalOffer instead, which may itself be null.
     */
    fun getPayPrice(): BigDecimal? {
        orderEn ?: return null
        val orderEn = orderEn!!
        var total: BigDecimal? = orderEn.total
        val orderStatus = orderEn.orderStatus
        if (orderStatus != null && orderStatus.code == OrderStatusConfig.ORDER_STATUS_COMPENSATING.code) {
            total = orderEn.additionalOffer
        }
        return total
    }

    /**
     * A null or empty showId becomes "".
     */
    val showId: String?
        get() {
            val showId = orderEn?.showId
            return if (!TextUtils.isEmpty(showId)) showId
            else ""
        }
    val orderId: String
        get() = orderEn?.orderId ?: ""
    /**
     * Gives "" both when there is no order and when getTransactionOID returns null.
     */
    val transactionId: String?
        get() = orderEn?.getTransactionOID() ?: ""
    val transactionIds: List<String>?
        get() = orderEn?.unPaidTransactionIds
    /**
     * Built from getPayPrice, so compensating orders show the additional offer.
     */
    val formatPriceWithSymbol: String
        get() = PriceHelper.getFormatPriceWithSymbol(getPayPrice())
    /**
     * Puts commas only between ids, e.g. ["a","b"] gives "a,b". A null or empty list gives "".
     */
    val transactionIdsFormatString: String
        get() {
            val formatString = StringBuilder()
            transactionIds?.let { ids ->
                if (ids.isNotEmpty()) {
                    ids.forEachIndexed { index, transactionId ->
                        if (index != 0)
                            formatString.append(",")
                        formatString.append(transactionId)
                    }
                }
            }
            return formatString.toString()
        }
    val paymentOrderInfo: OrderPaymentInfo?
        get() = orderEn?.toPaymentOrderInfo()

    /**
     * Ids and qty come from the order. Show name and time come from orderItemEn and stay null when
     * it is null. For qty, 0 is passed to withDefault as the default.
     */
    private fun OrderEn.toPaymentOrderInfo(): OrderPaymentInfo {
        val orderInfo = OrderPaymentInfo()
        this.orderItemEn.also { orderItemEn ->
            orderInfo.apply {
                orderId = this@toPaymentOrderInfo.orderId
                orderNumber = this@toPaymentOrderInfo.orderNumber
                showName = orderItemEn?.showName
                showTime = orderItemEn?.showTime
                qty = withDefault(this@toPaymentOrderInfo.qty, 0)
                transactionId = this@toPaymentOrderInfo.getTransactionOID()
            }
        }
        return orderInfo
    }

    class OrderPaymentInfo {
        var orderId: String? = null
        var orderNumber: String? = null
        var showName: String? = null
        var transactionId: String? = null
        var showTime: String? = null
        var qty = 0
    }
}
