package com.welrazo.piaoxingqiu.show.view.grabstrategy

import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.app.entity.api.GrabStrategyEn

/**
 * The checklist before a sale: reminder, audience, address.
 */
interface GrabStrategyView : ICommonView {
    fun refreshMultiStateView(state: Int, statusCode: Int)

    fun setGrabStrategyStatus(grabStrategyEn: GrabStrategyEn?)
}
