package com.priberel.piaoxinqiu.coupon.select.presenter

import com.priberel.piaoxinqiu.coupon.mine.view.CouponListView
import com.priberel.piaoxinqiu.coupon.mvp.presenter.CouponRefreshPresenter
import com.priberel.piaoxinqiu.coupon.preorder.adapter.CouponSelectAdapter
import com.welrazo.piaoxingqiu.app.entity.request.PreOrderCouponReq

/**
 * The user's coupons for the order being made (its PreOrderCouponReq), each marked usable or not.
 */
class CouponSelectPresenter(view: CouponListView) : CouponRefreshPresenter<CouponSelectAdapter>(view) {

    private var req: PreOrderCouponReq? = null

    fun initArguments(req: PreOrderCouponReq) {
        this.req = req
    }

    override fun buildAdapter() = CouponSelectAdapter()

    override fun load(offset: Int, length: Int) = model.getPreOrderCoupons(req)
}
