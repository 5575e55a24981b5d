/*
 * Shows the user's orders a page at a time in a MultiTypeAdapter, loading through OrderApi on the
 * main thread, and handles the buttons on each row. initRefreshLayout and setAdapter must both run
 * before loading: the first connects pull-to-refresh and load-more to loadPage, the second
 * registers the row binder with this presenter as its listener. loadPage owns the shared list and
 * offset: a page from 0 replaces the list, while later pages append and move the offset on. Row
 * clicks open the order detail screen, the payment dialog, the e-ticket popup or the express page.
 */
package com.welrazo.piaoxingqiu.order.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.PaymentFromEnum
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.entity.internal.PaymentRequestEn
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import com.welrazo.piaoxingqiu.order.api.OrderApi
import com.welrazo.piaoxingqiu.order.payment.PaymentDialog
import com.welrazo.piaoxingqiu.order.presenter.viewholder.OrderListContentBinder
import com.welrazo.piaoxingqiu.order.view.OrderListView
import com.welrazo.piaoxingqiu.order.view.ui.OrderDetailActivity

/**
 * The user's orders, a page at a time: pull to refresh, scroll on for the next page. A row opens the
 * order's detail; its buttons pay, open the e-ticket or the express.
 */
class OrderListPresenter(view: OrderListView) : BasePresenter2<OrderListView, OrderApi>(view, HttpClient.getInstance().create(OrderApi::class.java)),
    OrderListContentBinder.OrderItemListener {

    /**
     * The adapter's backing list; it is changed only in loadPage, followed by
     * notifyDataSetChanged.
     */
    private val items = mutableListOf<Any>()
    private val adapter = MultiTypeAdapter(items)
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * Number of orders loaded so far, which is the start of the next page to request.
     */
    private var offset = 0

    fun initRefreshLayout(layout: SmartRefreshLayout) {
        refreshLayout = layout
        // Pull-to-refresh always starts again from the first order.
        layout.setOnRefreshListener { loadPage(0) }
        layout.setOnLoadMoreListener { loadPage(offset) }
    }

    fun setAdapter(recyclerView: RecyclerView) {
        adapter.register(OrderListContentBinder.DataEn::class.java, OrderListContentBinder().apply { onOrderItemListener = this@OrderListPresenter })
        recyclerView.adapter = adapter
    }

    /**
     * autoRefresh returns true when it starts the refresh animation, which calls the refresh
     * listener and so loadPage(0). With no layout, or when it returns false, the first page is
     * loaded directly.
     */
    fun refreshDataWithAnim() {
        if (refreshLayout?.autoRefresh() != true) loadPage(0)
    }

    fun loadingDataWithLoadingDialog() {
        showLoadingDialog()
        loadPage(0)
    }

    private fun loadPage(from: Int) {
        model.orders(from, PAGE_SIZE).compose(RxTransformers.toMainThread())
            .subscribe(object : BaseResultObserver<ArrayList<OrderEn>?>() {
                override fun onResultSuccess(data: ArrayList<OrderEn>?) {
                    hideLoadingDialog()
                    val page = data.orEmpty()
                    // A first-page load replaces the list; any other load appends to it.
                    if (from == 0) items.clear()
                    page.forEach { items.add(OrderListContentBinder.DataEn(it)) }
                    // E.g. a first page of 10 sets the offset to 10, so load-more asks from 10; if
                    // that returns 4, the offset becomes 14.
                    offset = from + page.size
                    adapter.notifyDataSetChanged()
                    refreshLayout?.finishRefresh()
                    // A page shorter than PAGE_SIZE, such as those 4 rows or an empty page, ends
                    // load-more with no more data.
                    if (page.size < PAGE_SIZE) refreshLayout?.finishLoadMoreWithNoMoreData() else refreshLayout?.finishLoadMore()
                    uiView.refreshMultiStateView(if (items.isEmpty()) 2 else 0, 200)
                }

                override fun onResultFailed(statusCode: Int, comments: String?) {
                    hideLoadingDialog()
                    refreshLayout?.finishRefresh(false)
                    refreshLayout?.finishLoadMore(false)
                    // The error state is shown only when nothing is listed or a first-page load
                    // failed; a failed load-more keeps the rows already shown.
                    if (items.isEmpty() || from == 0) uiView.refreshMultiStateView(1, statusCode)
                }
            })
    }

    fun openHomeActivity(activity: Activity) {
        RouteHelper.build("main").go(activity)
        activity.finish()
    }

    override fun gotoOrderDetail(v: View?, orderEn: OrderEn) {
        val activity = activity ?: return
        // The detail screen reads "orderId" from this intent to load the order.
        activity.startActivity(Intent(activity, OrderDetailActivity::class.java)
            .putExtra("orderId", orderEn.orderId).putExtra("transactionOID", orderEn.getTransactionOID()))
    }

    override fun gotoTicketCabin(orderEn: OrderEn) {
        val activity = activity ?: return
        FlutterRouterUtils.toCabinDetailPopup(activity, orderEn.orderItemEn?.showSessionId, orderEn.orderId, "order_list")
    }

    override fun gotoPaymentDialog(orderEn: OrderEn) {
        val activity = activity as? FragmentActivity ?: return
        // Marks the payment request as coming from the order list.
        val request = PaymentRequestEn(orderEn).apply { from = PaymentFromEnum.ORDER_LIST }
        PaymentDialog().apply { arguments = Bundle().apply { putSerializable(PaymentDialog.KEY_PAYMENT_REQUEST, request) } }
            .show(activity.supportFragmentManager, PaymentDialog::class.java.simpleName)
    }

    override fun gotoLookExpress(orderEn: OrderEn) {
        FlutterRouterUtils.toOrderExpress(activity, orderEn.orderId, orderEn.express?.name, orderEn.expressNo, orderEn.express?.displayName)
    }

    companion object {
        /**
         * Orders requested per page; a smaller page means the end of the list.
         */
        const val PAGE_SIZE = 10
    }
}
