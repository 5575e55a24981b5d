package com.welrazo.piaoxingqiu.user.contract

import com.weltavan.android.baseapp.view.ICommonView

/** The mine page. */
interface MineView : ICommonView {
    /** A null name is the logged-out state. */
    fun setUserInfo(username: String?, url: String?)

    fun setupUnpaidOrderStatus(orderItems: List<Any>)

    fun setupBanner(posterUrl: String)

    fun setupCoupon(count: Int)

    fun setBannerGone()

    fun setUnpaidOrderGone()
}
