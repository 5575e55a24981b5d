/*
 * Sends named tracking events for the order confirmation and payment screens through
 * NMWTrackDataApi. Each public method builds its properties with the private track helper. The
 * helper fills a fresh JSONObject through a callback, either ticket data merged from an
 * IOrderItemPost or order data merged from an OrderEn, and then sends the event. The calls have no
 * order to keep and no shared state.
 */
package com.welrazo.piaoxingqiu.order.track

import android.content.Context
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.PaymentType
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.entity.internal.IOrderItemPost
import org.json.JSONObject

/**
 * Tracking events of the order screens: confirm order, payment, payment leave alert.
 */
object OrderTracker {

    /**
     * Any exception thrown by fill is swallowed, so the event is still sent with whatever
     * properties were set before it. A null context falls back to the application.
     */
    private fun track(context: Context?, event: String, fill: (JSONObject) -> Unit = {}) {
        val properties = JSONObject()
        try {
            fill(properties)
        } catch (ignored: Exception) {
        }
        NMWTrackDataApi.track(context ?: AppDelegate.getApplication(), event, properties)
    }

    /**
     * Builds a filler that merges the order's tracking data; a null order leaves the properties
     * empty.
     */
    private fun orderInfo(orderEn: OrderEn?): (JSONObject) -> Unit = { orderEn?.mergeTrackInfo(it) }

    @JvmStatic
    fun trackClickConfirmOrderPriceDetail(context: Context?, orderItemPost: IOrderItemPost?) =
        track(context, "click_confirm_order_price_detail") { orderItemPost?.mergeTrackTicketInfo(it) }

    @JvmStatic
    fun trackAgreementSubmit(context: Context?, orderItemPost: IOrderItemPost?, agreed: Boolean) =
        track(context, "click_confirm_order_agreement") {
            orderItemPost?.mergeTrackTicketInfo(it)
            // Added after the ticket data, so this value replaces any "agreed" key the merge may
            // have put.
            it.put("agreed", agreed)
        }

    @JvmStatic
    fun trackSubmitOrder(context: Context?, orderItemPost: IOrderItemPost?) =
        track(context, "submit_order") { orderItemPost?.mergeTrackTicketInfo(it) }

    /**
     * Has no context to pass, so it is tracked with the application.
     */
    @JvmStatic
    fun clickServiceNotes() = track(null, "click_service_notes")

    @JvmStatic
    fun trackChangePayMethod(context: Context?, type: PaymentType?) =
        track(context, "change_pay_method") { it.put("payMethod", type?.name) }

    @JvmStatic
    fun trackClickPay(context: Context?, orderEn: OrderEn?, type: PaymentType?) =
        track(context, "click_pay") {
            // Merges the order data first, then adds the chosen payMethod.
            orderInfo(orderEn)(it)
            it.put("payMethod", type?.name)
        }

    @JvmStatic
    fun trackClickPayBack(context: Context?, orderEn: OrderEn?) = track(context, "click_pay_back", orderInfo(orderEn))

    @JvmStatic
    fun trackClickPayAlertPay(context: Context?, orderEn: OrderEn?) = track(context, "click_pay_alert_pay", orderInfo(orderEn))

    @JvmStatic
    fun trackClickPayAlertCancel(context: Context?, orderEn: OrderEn?) = track(context, "click_pay_alert_cancel", orderInfo(orderEn))
}
