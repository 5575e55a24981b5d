/*
 * Callbacks through which a paged list's presenter updates its page: the state view, inserted
 * ranges or a full redraw, and the end of refresh and load-more.
 */
package com.welrazo.piaoxingqiu.show.view.showcoupon.view

import com.weltavan.android.baseapp.view.ICommonView

/**
 * The shows a coupon can be used for.
 */
interface CouponListView : ICommonView {
    fun refreshMultiStateView(viewStateError: Int, statusCode: Int)

    fun notifyItemRangeInserted(positionStart: Int, itemCount: Int)

    fun notifyDataSetChanged()

    fun finishRefresh()

    fun finishLoadMore(isCanLoadMore: Boolean)
}
