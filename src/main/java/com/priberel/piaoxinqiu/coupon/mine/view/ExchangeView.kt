package com.priberel.piaoxinqiu.coupon.mine.view

import com.welrazo.piaoxingqiu.app.entity.ExchangeCouponEn
import com.weltavan.android.baseapp.view.ICommonView

/**
 * The coupon code exchange page: shows the server's answer to a code.
 */
interface ExchangeView : ICommonView {
    fun showExchangeStateDialog(data: ExchangeCouponEn?)
}
