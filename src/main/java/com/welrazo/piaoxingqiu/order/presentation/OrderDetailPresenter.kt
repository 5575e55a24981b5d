/*
 * Loads one order by the id passed in the intent, pushes each part of it to the OrderDetailView,
 * and answers the screen's actions on it. init must run before loadingData, which fetches through
 * OrderApi on the main thread and hands a non-null result to showOrder. showOrder stores the order
 * in orderEn. Every later action (copy, open the show, express, operations) reads orderEn and does
 * nothing until a load has succeeded. A cancel is confirmed in a dialog, sent to the server, then
 * followed by a fresh load, so the status and operations shown match the server.
 */
package com.welrazo.piaoxingqiu.order.presentation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.adapter.TicketSeatAdapter
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.DeliverMethodEnum
import com.welrazo.piaoxingqiu.app.entity.PaymentFromEnum
import com.welrazo.piaoxingqiu.app.entity.api.OperationEn
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.entity.api.PriceDetailEn
import com.welrazo.piaoxingqiu.app.entity.api.ServiceTipsEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowBuyTipInfoEn
import com.welrazo.piaoxingqiu.app.entity.internal.CommonTipsEn
import com.welrazo.piaoxingqiu.app.entity.internal.PaymentRequestEn
import com.welrazo.piaoxingqiu.app.event.RefreshEvent
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog
import com.welrazo.piaoxingqiu.app.widgets.dialog.CommonTipsDialog
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.api.OrderApi
import com.welrazo.piaoxingqiu.order.contract.OrderDetailView
import com.welrazo.piaoxingqiu.order.payment.PaymentDialog
import com.welrazo.piaoxingqiu.order.presenter.adapter.OrderPriceDetailAdapter
import org.greenrobot.eventbus.EventBus

/**
 * One order from the server: status and payment count-down, show, seats, delivery, audiences,
 * prices and the operations it allows (pay, cancel, e-ticket); the order number can be copied.
 */
class OrderDetailPresenter(view: OrderDetailView) : BasePresenter2<OrderDetailView, OrderApi>(view, HttpClient.getInstance().create(OrderApi::class.java)) {

    /**
     * Read from the intent extra "orderId" by init; when it is null or empty, loadingData shows
     * the empty state without asking the server.
     */
    private var orderId: String? = null
    /**
     * False when there is no intent or no "backToList" extra, since the comparison with true turns
     * a null into false.
     */
    private var backToList = false
    /**
     * Set only by showOrder, so it stays null until the first successful load and is replaced by
     * each later one.
     */
    var orderEn: OrderEn? = null
        private set

    /**
     * Must run before loadingData, which reads the id stored here.
     */
    fun init(intent: Intent?) {
        orderId = intent?.getStringExtra("orderId")
        backToList = intent?.getBooleanExtra("backToList", false) == true
    }

    fun isBackToOrderList(): Boolean = backToList

    /**
     * The dialog shown here is hidden in both callbacks of loadingData, and also on its early
     * return for a missing id.
     */
    fun loadingDataWithLoadingDialog() {
        showLoadingDialog()
        loadingData()
    }

    fun loadingData() {
        // No id means nothing to fetch: state 2 (empty) with status code 0 marks that no request
        // was made.
        if (orderId.isNullOrEmpty()) {
            hideLoadingDialog()
            uiView.refreshMultiStateView(2, 0)
            return
        }
        model.orderDetail(orderId).compose(RxTransformers.toMainThread())
            .subscribe(object : BaseResultObserver<OrderEn?>() {
                override fun onResultSuccess(data: OrderEn?) {
                    hideLoadingDialog()
                    // A successful call with no order body also shows the empty state, but with
                    // status 200; only a real order reaches showOrder.
                    if (data == null) uiView.refreshMultiStateView(2, 200) else showOrder(data)
                }

                override fun onResultFailed(statusCode: Int, comments: String?) {
                    hideLoadingDialog()
                    // Shows the server's message, or an empty text when there is none, then the
                    // error state carrying the failing status code.
                    ToastUtils.show(comments ?: "")
                    uiView.refreshMultiStateView(1, statusCode)
                }
            })
    }

    private fun showOrder(order: OrderEn) {
        // Stored before anything is drawn, so the click handlers below already see this order.
        orderEn = order
        val view = uiView
        val item = order.orderItemEn
        view.refreshMultiStateView(0, 200)
        view.setStatusTitle(order.orderStatusTitle)
        // A missing reserve time becomes 0 for the count-down.
        view.setOrderStatusDesc(order.isUnpaid, order.getReserveTime() ?: 0, order.orderStatusDesc)
        // Each field prefers the order item's value and falls back to the order's own, e.g. the
        // first show name when there is no item; the time prefers the order's display time
        // instead.
        view.setShowInfo(item?.posterUri, item?.showName ?: order.firstShowName, order.displayShowTime ?: item?.showTime, item?.cityName ?: order.cityName)
        // The last argument tells the view whether the order has a map marker to open.
        view.setVenue(item?.venueName ?: order.firstVenueName, item?.venueAddress, order.getMapMarker() != null)
        view.setSeatAdapter(TicketSeatAdapter().apply { setSeatCodeList(order.getOrderSeatPlanSeats()) })
        view.setDeliveryMethod(order.deliverMethod?.displayName)
        // Express orders show the receiver's details, and show the courier only once an express
        // number exists; every other method hides the courier line.
        if (order.isExpress()) {
            view.setDeliverMethodStatus(order.receiver, order.cellphone, order.deliverAddress ?: order.address, order.identityId)
            view.setExpressStatus(!order.expressNo.isNullOrEmpty(), order.express?.displayName, order.expressNo)
        } else {
            view.setExpressStatus(false, null, null)
        }
        val isVenue = order.deliverMethod?.code == DeliverMethodEnum.VENUE.code || order.deliverMethod?.code == DeliverMethodEnum.VENUE_SELF_HELP.code
        // The receiver line is shown for venue pick-up, venue self-help and e-tickets. Receiver
        // and cellphone are joined by two spaces, and a null part is dropped, so only the name
        // gives just the name.
        view.setReceiverInfo(isVenue || order.deliverMethod?.code == DeliverMethodEnum.E_TICKET.code, listOfNotNull(order.receiver, order.cellphone).joinToString("  "))
        view.setAudiencesInfo(order.structuredAudiences)
        val priceAdapter = OrderPriceDetailAdapter(OrderPriceDetailAdapter.FROM_ORDER_DETAIL).apply {
            setListData(order.priceItems?.toMutableList())
            setOnItemClickListen(object : OrderPriceDetailAdapter.OnPriceItemClickListener {
                override fun onClick(view: View?, priceDetailEn: PriceDetailEn?) {
                    // A compensated price row opens its own dialog; any other row opens the
                    // service fee dialog titled with the row's name.
                    if (priceDetailEn?.isCompensatedPrice == true) uiView.showCompensatedPriceDialog()
                    else uiView.showServiceFeeDialog(priceDetailEn?.priceItemName)
                }
            })
        }
        view.setOrderPricePayInfo(order.isUnpaid, order.payTotalWithUnit, order.totalPriceWithUnit, priceAdapter)
        view.setOrderComment(order.paymentDesc)
        view.setOrderInfo(order.orderNumber, order.orderCreateTime)
        // Always null here, so the service tips section is given nothing from this order.
        view.setServiceTips(null)
        view.setOrderOperations(order.orderOperations)
    }

    /** Copies the order number to the clipboard. */
    fun clipBoard() {
        // Nothing is copied before an order has loaded or when it has no number.
        val number = orderEn?.orderNumber ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("orderNumber", number))
        ToastUtils.show(getString(R.string.order_number_copied))
    }

    fun toShow() {
        // The item's show id wins over the order's; with neither, nothing opens.
        val showId = orderEn?.orderItemEn?.showId ?: orderEn?.showId ?: return
        FlutterRouterUtils.toShowDetail(showId, activity)
    }

    fun openOnlineService() {
        RouteHelper.build("online_customer").go(context)
    }

    fun showServiceTips(data: ServiceTipsEn) {
        // The dialog needs a FragmentActivity's fragment manager; any other host shows nothing.
        val manager = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        // Each server tip becomes a name/value pair in the shape CommonTipsDialog lists.
        val tips = data.serviceTips.map { tip -> ShowBuyTipInfoEn().apply { name = tip.name; value = tip.value } }
        CommonTipsDialog.newInstance(CommonTipsEn(getString(R.string.show_detail_service_tips), tips)).show(manager, "OrderDetailServiceTips")
    }

    fun gotoExpressActivity() {
        val order = orderEn ?: return
        FlutterRouterUtils.toOrderExpress(activity, order.orderId, order.express?.name, order.expressNo, order.express?.displayName)
    }

    /**
     * Matches the operation by its enum constant's name; names not listed here are ignored.
     */
    fun onOperationClick(name: String) {
        val order = orderEn ?: return
        when (name) {
            OperationEn.OperationEnum.CANCEL.name -> confirmCancel(order)
            OperationEn.OperationEnum.TO_BE_PAID.name -> {
                // The payment dialog is a fragment, so a host that is not a FragmentActivity gets
                // no dialog.
                val activity = activity as? FragmentActivity ?: return
                // Marks the request as coming from the order detail screen.
                val request = PaymentRequestEn(order).apply { from = PaymentFromEnum.ORDER_DETAIL }
                PaymentDialog().apply { arguments = Bundle().apply { putSerializable(PaymentDialog.KEY_PAYMENT_REQUEST, request) } }
                    .show(activity.supportFragmentManager, PaymentDialog::class.java.simpleName)
            }
            // Both e-ticket operations open the same ticket popup for the item's session, tagged
            // with this screen as the source.
            OperationEn.OperationEnum.E_TICKET.name, OperationEn.OperationEnum.E_TICKET_ADMISSION.name -> {
                val activity = activity ?: return
                FlutterRouterUtils.toCabinDetailPopup(activity, order.orderItemEn?.showSessionId, order.orderId, "order_detail")
            }
            OperationEn.OperationEnum.EXPRESS.name -> gotoExpressActivity()
        }
    }

    /**
     * Only the positive button cancels; the negative one just closes the dialog.
     */
    private fun confirmCancel(order: OrderEn) {
        val activity = activity ?: return
        AppAlertDialog.Builder(activity)
            .setTitle(getString(R.string.order_cancel_confirm))
            .setNegativeButton(getString(R.string.cancel), null)
            .setPositiveButton(getString(R.string.order_cancel), object : AppAlertDialog.OnButtonClickListener {
                override fun onClick(dialog: AppAlertDialog?) = cancelOrder(order)
            })
            .create().show()
    }

    private fun cancelOrder(order: OrderEn) {
        // The dialog is not hidden on success: the loadingData that follows hides it when the
        // reload finishes.
        showLoadingDialog()
        model.cancelOrder(order.orderId).compose(RxTransformers.toMainThread())
            .subscribe(object : BaseResultObserver<Any?>() {
                override fun onResultSuccess(data: Any?) {
                    ToastUtils.show(getString(R.string.order_cancelled))
                    // Posted on the default EventBus so that other subscribers can reload their
                    // own data.
                    EventBus.getDefault().post(RefreshEvent())
                    // Reloads so the new status and the operations still allowed are shown.
                    loadingData()
                }

                override fun onResultFailed(statusCode: Int, comments: String?) {
                    hideLoadingDialog()
                    ToastUtils.show(comments ?: "")
                }
            })
    }

    /**
     * Any result, whatever its request or result code, reloads the order.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        loadingData()
    }
}
