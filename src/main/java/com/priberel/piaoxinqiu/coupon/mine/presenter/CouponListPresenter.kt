/*
 * Pages the current user's coupons of one status into a CouponAdapter; CouponRefreshPresenter does
 * the paging and the view updates.
 */
package com.priberel.piaoxinqiu.coupon.mine.presenter

import com.priberel.piaoxinqiu.coupon.mine.adapter.CouponAdapter
import com.priberel.piaoxinqiu.coupon.mine.view.CouponListView
import com.priberel.piaoxinqiu.coupon.mvp.presenter.CouponRefreshPresenter

/**
 * The user's coupons of one status (a CouponStatusEnum name: AVAILABLE, USED, EXPIRED), paged.
 */
class CouponListPresenter(view: CouponListView) : CouponRefreshPresenter<CouponAdapter>(view) {

    private var couponStatus: String? = null

    /**
     * Call this before the first load. Until then the status is null, and Retrofit leaves the
     * status query out.
     */
    fun initArguments(couponStatus: String) {
        this.couponStatus = couponStatus
    }

    override fun buildAdapter() = CouponAdapter().apply { onRuleClickListener = ruleClickListener }

    override fun load(offset: Int, length: Int) = model.getCoupons(couponStatus, offset, length)
}
