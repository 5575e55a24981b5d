package com.welrazo.piaoxingqiu.show.view.seat

import com.weltavan.android.baseapp.view.ICommonView

/** The seat page host as its presenter drives it. */
interface ChooseSeatView : ICommonView {
    /** Opens the order page with the presenter's order item (the seats chosen). */
    fun navigateToOrder()
}
