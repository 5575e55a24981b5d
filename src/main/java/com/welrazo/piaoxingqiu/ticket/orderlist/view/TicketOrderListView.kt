package com.welrazo.piaoxingqiu.ticket.orderlist.view

import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn

/** The orders behind one ticket, as their presenter drives the list. */
interface TicketOrderListView : ICommonView {
    fun finishRefresh()
    fun notifyDataSetChanged(data: List<OrderEn>?)
    fun notifyItemChanged(position: Int)
    fun refreshMultiStateView(viewStateError: Int, statusCode: Int)
}
