package com.welrazo.piaoxingqiu.show.view.grabstrategy

import com.weltavan.android.baseapp.view.ICommonView

/**
 * The sale reminder page: whether notifications are allowed, and when the sale starts.
 */
interface SetRemindView : ICommonView {
    fun setNotificationStage(hasOpen: Boolean)

    fun setTimeTips(timeStr: String?)
}
