/*
 * Declares the calls through which the presenter fills each part of the order detail screen, from
 * status, show and venue to prices, delivery, audiences, comment, order numbers and tips, plus two
 * explanatory dialogs; each setter receives data that is already picked out of the order.
 */
package com.welrazo.piaoxingqiu.order.contract

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.app.adapter.TicketSeatAdapter
import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import com.welrazo.piaoxingqiu.app.entity.api.OperationEn
import com.welrazo.piaoxingqiu.app.entity.api.ServiceTipsEn

/**
 * The order detail screen as its presenter drives it.
 */
interface OrderDetailView : ICommonView {
    /**
     * state and statusCode are forwarded as the screen's loading, empty or error state.
     */
    fun refreshMultiStateView(state: Int, statusCode: Int)

    fun setStatusTitle(orderStatusTitle: String?)

    /** The count-down to the payment deadline while the order waits for payment, else the status text. */
    fun setOrderStatusDesc(isUnpaid: Boolean, reserveTime: Long, orderStatusDesc: String?)

    /**
     * cityName is a CharSequence, so it may carry styled text.
     */
    fun setShowInfo(posterUri: Uri?, showName: String?, showTime: String?, cityName: CharSequence?)

    fun setVenue(venueName: String?, venueAddress: String?, hasMap: Boolean)

    fun setSeatAdapter(orderSeatAdapter: TicketSeatAdapter?)

    /**
     * display decides whether the express tracking part is shown at all.
     */
    fun setExpressStatus(display: Boolean, expressLastStatus: String?, expressLastTime: String?)

    fun setOrderOperations(orderOperations: List<OperationEn>?)

    /**
     * Both prices arrive as ready-made strings and are non-null; detailAdapter holds the price
     * lines.
     */
    fun setOrderPricePayInfo(isUnpaid: Boolean, payedPrice: String, unpayedPrice: String, detailAdapter: RecyclerView.Adapter<*>?)

    fun setDeliverMethodStatus(name: String?, cellphone: String?, address: String?, identityId: String?)

    fun setDeliveryMethod(deliveryMethod: String?)

    /**
     * isVenue tells whether the receiver is a venue pick-up rather than a delivery.
     */
    fun setReceiverInfo(isVenue: Boolean, receiver: String?)

    fun setAudiencesInfo(audienceEnList: List<MyAudienceEn>?)

    fun setOrderComment(comment: String?)

    fun setOrderInfo(orderNumber: String?, createTime: String?)

    fun setServiceTips(serviceTips: List<ServiceTipsEn.ServiceTipEn>?)

    fun setNotice(title: String?, content: String?)

    /**
     * Opened for the price item the user tapped.
     */
    fun showServiceFeeDialog(priceItemName: String?)

    fun showCompensatedPriceDialog()
}
