package com.welrazo.piaoxingqiu.order.ensure

import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.app.entity.api.PriceDetailEn
import com.welrazo.piaoxingqiu.app.entity.api.PriceVO
import java.math.BigDecimal

/**
 * The confirm order screen as its presenter drives it.
 */
interface EnsureBuyView : ICommonView {
    /** Asks for the loading dialog a moment later, so a quick load shows none. */
    fun delayShowLoading()

    fun initAgreementProtocol(agreement: CharSequence?)

    /** The commit button while an order is being created (true) or not. */
    fun setNextBtn(isLoading: Boolean)

    fun setOrderPrice(isFree: Boolean, totalPrice: PriceVO?, cutPrice: BigDecimal, displayOriginalPrices: BigDecimal, priceDetailList: List<PriceDetailEn>)
}
