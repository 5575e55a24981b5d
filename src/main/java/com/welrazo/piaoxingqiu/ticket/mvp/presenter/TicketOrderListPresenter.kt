/*
 * Shows a fixed set of orders fetched in one request. initArguments must run before refreshData,
 * which joins the stored ids, fetches all of their orders and hands the result to the view. The
 * adapter from buildAdapter opens an order's detail when it is tapped. Load-more has nothing to
 * fetch.
 */
package com.welrazo.piaoxingqiu.ticket.mvp.presenter

import com.welrazo.piaoxingqiu.app.base.multi.MultiRefreshPresenter
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.transformer.MainThreadTransformer
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.ticket.api.TicketApi
import com.welrazo.piaoxingqiu.ticket.orderlist.adapter.TicketOrderAdapter
import com.welrazo.piaoxingqiu.ticket.orderlist.view.TicketOrderListView

/** Loads the orders whose ids the screen was opened with; a tapped order opens its detail. */
class TicketOrderListPresenter(view: TicketOrderListView) :
    MultiRefreshPresenter<TicketOrderListView, TicketApi>(view, HttpClient.instance.create(TicketApi::class.java)) {

    private var orderIds: List<String> = emptyList()

    fun initArguments(orderIds: List<*>?) {
        // Null entries are dropped and the rest turned into strings; for example, [12, null, "a"]
        // becomes ["12", "a"]. A null argument becomes an empty list.
        this.orderIds = orderIds?.mapNotNull { it?.toString() } ?: emptyList()
    }

    fun buildAdapter(): TicketOrderAdapter = TicketOrderAdapter().apply {
        listener = object : TicketOrderAdapter.OnItemClickListener {
            override fun onItemClick(orderId: String?) {
                FlutterRouterUtils.toOrderDetail(orderId, context = this@TicketOrderListPresenter.context)
            }
        }
    }

    override fun refreshData() {
        // With no ids, no request is sent; the refresh ends and the page state is set to 2 with
        // 510.
        if (orderIds.isEmpty()) {
            uiView.finishRefresh()
            uiView.refreshMultiStateView(2, 510)
            return
        }
        // The ids go to the server as one comma-joined string; for example, ["12", "a"] is sent as
        // "12,a".
        model.getTicketOrders(orderIds.joinToString(","))
            .compose(MainThreadTransformer.toMainThread())
            .subscribe(object : BaseResultObserver<List<OrderEn>>() {
                override fun onResultSuccess(data: List<OrderEn>?) {
                    uiView.finishRefresh()
                    // A null or empty answer sets state 2, and any other answer sets 0, both with
                    // 200. The data is passed on to the view even when it is null.
                    uiView.refreshMultiStateView(if (data.isNullOrEmpty()) 2 else 0, 200)
                    uiView.notifyDataSetChanged(data)
                }

                override fun onResultFailed(statusCode: Int, comments: String?) {
                    uiView.finishRefresh()
                    uiView.refreshMultiStateView(1, statusCode)
                }

                // An error sets state 1 with -1, like a failed answer does with its status code.
                override fun onError(e: Throwable) {
                    uiView.finishRefresh()
                    uiView.refreshMultiStateView(1, -1)
                }
            })
    }

    /** All the orders come in one request. */
    override fun loadMoreData() {
    }
}
