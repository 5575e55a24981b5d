/*
 * Drives the payment dialog from one PaymentRequestEn. setPaymentRequest must run before
 * getOrderDetail or payBtnNext, which return silently without it. initRecyclerView must register
 * the row binders before the first load fills the list. A load fetches the order and then its
 * payment types, and rebuilds the flat list of show, count-down, price and payment rows. The
 * chosen type in curPaymentPay feeds the pay button's text, enabled state and colour, and decides
 * which pay path payBtnNext takes. The presenter joins EventBus on construction and leaves it in
 * onDestory, and the finished flag lets only the first exit act.
 */
package com.welrazo.piaoxingqiu.order.payment.presenter

import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.weltavan.android.libpay.LibPay
import com.weltavan.android.libpay.alipay.IAlipayPayResultListener
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.PaymentFromEnum
import com.welrazo.piaoxingqiu.app.entity.PaymentType
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.entity.api.PaymentEn
import com.welrazo.piaoxingqiu.app.entity.internal.PaymentRequestEn
import com.welrazo.piaoxingqiu.app.event.PayEvent
import com.welrazo.piaoxingqiu.app.event.RefreshEvent
import com.welrazo.piaoxingqiu.app.ext.getColor
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.api.OrderApi
import com.welrazo.piaoxingqiu.order.contract.view.PaymentView
import com.welrazo.piaoxingqiu.order.entity.api.PaymentTypeEn
import com.welrazo.piaoxingqiu.order.payment.adapter.PaymentCountDownBinder
import com.welrazo.piaoxingqiu.order.payment.adapter.PaymentItemBinder
import com.welrazo.piaoxingqiu.order.payment.adapter.PaymentPriceBinder
import com.welrazo.piaoxingqiu.order.payment.adapter.PaymentShowBinder
import com.welrazo.piaoxingqiu.order.track.OrderTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The payment dialog: the order (show, count-down, price) and its payment types from the server;
 * paying asks the server for the payment and hands it to the payment app through [LibPay]. The
 * answer comes back as a [PayEvent]: paid goes on to the order's success page, anything else stays.
 */
class PaymentPresenter(view: PaymentView) : BasePresenter2<PaymentView, OrderApi>(view, HttpClient.getInstance().create(OrderApi::class.java)) {

    /**
     * Filled from outside; onOrderLoaded stores the fresh order on it, and both exit routes read
     * its ids and origin for navigation.
     */
    var paymentRequest: PaymentRequestEn? = null
        private set
    /**
     * Null until a load picks a type, or when the server offers none; while null, the pay button
     * is disabled and payBtnNext does nothing.
     */
    var curPaymentPay: PaymentType? = null
        private set
    /**
     * Holds only the entries whose type is not null, so every payment row can be chosen.
     */
    private var paymentTypes: List<PaymentTypeEn> = emptyList()
    /**
     * The adapter was given this same list, so it is changed in place and never replaced.
     */
    private val items = mutableListOf<Any>()
    private val adapter = MultiTypeAdapter(items)
    private val libPay = LibPay()
    /**
     * Set by either exit route; after that, onPayEvent ignores late events, so the dialog cannot
     * navigate twice.
     */
    private var finished = false

    init {
        // Registered here, so every instance must reach onDestory; otherwise the bus keeps a
        // reference to it.
        EventBus.getDefault().register(this)
    }

    fun setPaymentRequest(request: PaymentRequestEn?) {
        paymentRequest = request
    }

    /**
     * Every row class that onOrderLoaded adds needs its binder registered here, so this must run
     * before the first load.
     */
    fun initRecyclerView(recyclerView: RecyclerView, fragmentManager: FragmentManager) {
        recyclerView.layoutManager = WrapLinearLayoutManager(recyclerView.context)
        adapter.register(PaymentShowBinder.DataEn::class.java, PaymentShowBinder(fragmentManager))
        adapter.register(PaymentCountDownBinder.DataEn::class.java, PaymentCountDownBinder().apply {
            onItemClickListen = object : PaymentCountDownBinder.OnItemClickListener {
                override fun onClick() {
                    // A click on the count-down row means the reserve time ran out: the user sees
                    // a toast, and the dialog leaves just as it does on a cancel.
                    ToastUtils.show(getString(R.string.order_pay_timeout))
                    toPaymentCancelNextUI()
                }
            }
        })
        adapter.register(PaymentPriceBinder.DataEn::class.java, PaymentPriceBinder())
        adapter.register(PaymentItemBinder.DataEn::class.java, PaymentItemBinder().apply {
            onItemClickListen = object : PaymentItemBinder.OnItemClickListener {
                override fun onClick(view: View?, curPaymentPay: PaymentType?) = choosePayment(curPaymentPay)
            }
        })
        recyclerView.adapter = adapter
    }

    /** Loads the order again and its payment types; an order no longer unpaid leaves the dialog. */
    fun getOrderDetail() {
        val orderId = paymentRequest?.orderId
        // Without an order id nothing is requested, and the list keeps its current rows.
        if (orderId.isNullOrEmpty()) return
        // flatMap requests the payment types only after the order detail arrives, and the two
        // results reach the observer together as one pair.
        model.orderDetail(orderId).compose(RxTransformers.getData())
            .flatMap { order -> model.paymentTypes(orderId).compose(RxTransformers.getData()).map { order to it } }
            .compose(RxTransformers.toMainThread())
            .subscribe(object : BaseResultObserver<Pair<OrderEn, ArrayList<PaymentTypeEn>>>() {
                override fun onResultSuccess(data: Pair<OrderEn, ArrayList<PaymentTypeEn>>) = onOrderLoaded(data.first, data.second)

                override fun onResultFailed(statusCode: Int, comments: String?) {
                    ToastUtils.show(comments ?: "")
                }
            })
    }

    private fun onOrderLoaded(order: OrderEn, types: List<PaymentTypeEn>) {
        val request = paymentRequest ?: return
        // The fresh order is kept on the request, so the pay click tracking in payBtnNext sees the
        // latest state.
        request.orderEn = order
        // The dialog stays only while the order is unpaid or compensating; in any other state, the
        // status title is shown and the dialog leaves the same way as a cancel.
        if (!order.isUnpaid && !order.isCompensating) {
            ToastUtils.show(order.orderStatusTitle ?: "")
            toPaymentCancelNextUI()
            return
        }
        paymentTypes = types.filter { it.type != null }
        // A previous choice is kept while the server still offers it. Otherwise the entry marked
        // checked wins, else the first one: with types A and B where B is checked and nothing was
        // chosen, B is picked.
        if (curPaymentPay == null || paymentTypes.none { it.type == curPaymentPay }) {
            curPaymentPay = (paymentTypes.firstOrNull { it.isChecked == true } ?: paymentTypes.firstOrNull())?.type
        }
        val item = order.orderItemEn
        // Rows are rebuilt in a fixed order: show, count-down, price, then one row per payment
        // type.
        items.clear()
        items.add(PaymentShowBinder.DataEn().apply {
            showName = item?.showName
            venueName = item?.venueName
            cityName = item?.cityName ?: order.cityName
            poster = item?.posterUrl
        })
        items.add(PaymentCountDownBinder.DataEn(order.getReserveTime()))
        items.add(PaymentPriceBinder.DataEn(request.formatPriceWithSymbol))
        // Each payment row carries the current choice so it can draw its own selected mark.
        paymentTypes.forEach { items.add(PaymentItemBinder.DataEn(curPaymentPay, it)) }
        adapter.notifyDataSetChanged()
        refreshNextBtn()
    }

    private fun choosePayment(type: PaymentType?) {
        curPaymentPay = type
        // The existing payment rows get the new choice instead of the list being rebuilt.
        items.filterIsInstance<PaymentItemBinder.DataEn>().forEach { it.curPaymentPay = type }
        adapter.notifyDataSetChanged()
        refreshNextBtn()
    }

    private fun refreshNextBtn() {
        val type = curPaymentPay
        // With no choice, the button asks the user to pick a type; otherwise it names the type and
        // the formatted price.
        val text = if (type == null) getString(R.string.order_pay_choose_type)
        else String.format(getString(R.string.order_pay_with_s_s), type.displayName, paymentRequest?.formatPriceWithSymbol ?: "")
        uiView.setNextBtn(text, type != null)
    }

    /** The pay button's colour: the chosen payment's, else the app's main colour. */
    fun getPaymentTextColor(): Int = curPaymentPay?.let { Color.parseColor(it.color) } ?: getColor(R.color.color_major)

    /**
     * The click is tracked before the pay path is chosen, so points payments are tracked as well.
     */
    fun payBtnNext() {
        val request = paymentRequest ?: return
        val type = curPaymentPay ?: return
        OrderTracker.trackClickPay(context, request.orderEn, type)
        // A points payment runs through its own SMS dialog, whose presenter posts the PayEvent
        // that onPayEvent receives.
        if (type == PaymentType.DOOOLY) {
            uiView.showPointsPaymentDialog()
            return
        }
        val params = mapOf<String, Any?>("transactionIds" to request.transactionIds, "paymentProduct" to type.name)
        model.pay(params).compose(RxTransformers.getData())
            .compose(RxTransformers.toMainThread())
            .subscribe(object : BaseResultObserver<PaymentEn>() {
                override fun onResultSuccess(data: PaymentEn) = invokePayment(type, data)

                override fun onResultFailed(statusCode: Int, comments: String?) {
                    ToastUtils.show(comments ?: "")
                }
            })
    }

    private fun invokePayment(type: PaymentType, payment: PaymentEn) {
        val options = payment.payOptions
        val activity = activity
        // Without pay options or a live activity, the user sees only a failure toast and nothing
        // is invoked.
        if (options == null || activity == null) {
            ToastUtils.show(getString(R.string.order_pay_failed))
            return
        }
        // Both Alipay and WeChat are set up on every call before invokePayment. The Alipay
        // listener is set again each time, so its event carries this call's type.
        libPay.initAlipay(activity)
        libPay.initWeixin(activity, AppManager.get().weixinAppId, AppManager.get().weixinAppSecret)
        libPay.setAlipayResultListener(object : IAlipayPayResultListener {
            override fun checkMessage(msg: String) {
                ToastUtils.show(msg)
            }

            override fun onResult(paySource: String, payResult: Int) {
                // A result of 200 posts a paid event. A result of 300 shows the confirming text,
                // and any other result shows the not-done text; both of those post an unpaid
                // event.
                if (payResult == 200) {
                    EventBus.getDefault().post(PayEvent(type, true))
                } else {
                    ToastUtils.show(getString(if (payResult == 300) R.string.order_pay_confirming else R.string.order_pay_not_done))
                    EventBus.getDefault().post(PayEvent(type, false))
                }
            }
        })
        libPay.invokePayment(options)
    }

    /** The payment app's answer (Alipay's listener, WeChat's entry activity, a points payment). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: PayEvent) {
        // An unpaid answer reloads the order, so its new state decides whether the dialog stays
        // open or leaves through onOrderLoaded.
        if (finished || paymentRequest == null) return
        if (event.isPaySuccess) toPaymentSuccessNextUI() else getOrderDetail()
    }

    private fun toPaymentSuccessNextUI() {
        val request = paymentRequest ?: return
        val activity = activity
        // finished is set first, so PayEvents that arrive from here on do nothing.
        finished = true
        uiView.dismissPointsPaymentDialogIfNeed()
        uiView.getDialogFragment()?.dismissAllowingStateLoss()
        // RefreshEvent is posted so that other subscribers can reload the order.
        EventBus.getDefault().post(RefreshEvent())
        if (activity != null) {
            FlutterRouterUtils.toOrderSuccess(request.orderId, request.showId, activity)
            // The host activity is closed only when the dialog was opened from order creation;
            // from any other origin it stays beneath the success page.
            if (request.from == PaymentFromEnum.CREATE_ORDER) activity.finish()
        }
    }

    /** Leaves the payment unpaid: a new order goes on to its detail, where it can be paid later. */
    fun toPaymentCancelNextUI() {
        // Unlike the success route, a null request still closes the dialog and posts the refresh;
        // only the navigation needs the request.
        val request = paymentRequest
        val activity = activity
        finished = true
        uiView.dismissPointsPaymentDialogIfNeed()
        uiView.getDialogFragment()?.dismissAllowingStateLoss()
        EventBus.getDefault().post(RefreshEvent())
        if (request?.from == PaymentFromEnum.CREATE_ORDER && activity != null) {
            FlutterRouterUtils.toOrderDetail(request.orderId, request.transactionId, true, "payment", activity)
            activity.finish()
        }
    }

    fun onDestoryView() {
    }

    fun onDetach() {
    }

    override fun onDestory() {
        // Unregistering before the base teardown stops events from reaching a presenter that is
        // being destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestory()
    }
}
