package com.welrazo.piaoxingqiu.order.view

import com.weltavan.android.baseapp.view.ICommonView

/**
 * The order list screen as its presenter drives it.
 */
interface OrderListView : ICommonView {
    /** state as MultiStateView: 0 content, 1 error (statusCode tells which), 2 empty. */
    fun refreshMultiStateView(state: Int, statusCode: Int)
}
