package com.welrazo.piaoxingqiu.show.view.showdetail

import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.app.entity.api.ServiceTipsEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.widgets.smarttablayout.SmartTabAdapter2

/**
 * What the show detail presenter asks of its page.
 */
interface ShowDetailView : ICommonView {
    /** state 0 content, 1 error, 2 empty (see MultiViewHelper). */
    fun refreshMultiStateView(state: Int, statusCode: Int)

    fun delayShowLoading()

    /** The buy button's reservation state: enabled, and its text when message is not blank. */
    fun setReservationStatus(enabled: Boolean, message: String?)

    fun setBottomBarView(show: ShowEn?)

    fun setGrabRemindStatus(hasRemind: Boolean)

    fun setTabAdapter(adapter: SmartTabAdapter2)

    fun onTabClickedListener(position: Int)

    /** The service promises of the show; the page shows them in the poster floor. */
    fun setServiceTips(tips: List<ServiceTipsEn.ServiceTipEn>?) {}
}
