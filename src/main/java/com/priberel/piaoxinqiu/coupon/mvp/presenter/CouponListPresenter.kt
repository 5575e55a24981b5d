/*
 * Lists the coupons of one show in a CouponObtainAdapter and lets the user obtain a coupon from
 * its row. The list comes in one request, and the offset and length from CouponRefreshPresenter
 * are not sent. An obtain call posts the show and coupon ids. On success, the row is marked
 * obtained and redrawn, a toast shows, and CouponRefreshEvent is posted.
 */
package com.priberel.piaoxinqiu.coupon.mvp.presenter

import com.google.gson.JsonObject
import com.priberel.piaoxinqiu.coupon.R
import com.priberel.piaoxinqiu.coupon.mine.view.CouponListView
import com.priberel.piaoxinqiu.coupon.show.adapter.CouponObtainAdapter
import com.welrazo.piaoxingqiu.app.entity.ExchangeCouponEn
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.entity.request.ObtainTypeEnum
import com.welrazo.piaoxingqiu.app.event.CouponRefreshEvent
import com.weltavan.android.utility.utils.app.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * The coupons of a show; tapping a coupon's button obtains it for the user, and the row then shows
 * it as obtained, unless the server's answer says it was not granted.
 */
class CouponListPresenter(view: CouponListView) : CouponRefreshPresenter<CouponObtainAdapter>(view) {

    private var showId: String? = null

    fun initArguments(showId: String) {
        this.showId = showId
    }

    override fun buildAdapter() = CouponObtainAdapter().apply {
        onRuleClickListener = ruleClickListener
        setOnCouponClickListener(object : CouponObtainAdapter.OnCouponClickListener {
            override fun onItemClick(position: Int, coupon: CouponVO) {
                obtain(position, coupon)
            }
        })
    }

    override fun load(offset: Int, length: Int) = model.getShowCoupons(showId)

    private fun obtain(position: Int, coupon: CouponVO) {
        val body = JsonObject().apply {
            addProperty("obtainType", ObtainTypeEnum.SHOW_OBTAIN.name)
            addProperty("couponId", coupon.couponId)
            addProperty("showId", showId)
        }
        model.obtainCoupon(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseResultObserver<ExchangeCouponEn>() {
                override fun onResultSuccess(data: ExchangeCouponEn?) {
                    // A success whose body says result false is handled as a failure: it toasts
                    // the server's message and leaves the row as it is. A null body counts as
                    // granted.
                    if (data != null && !data.result) return onResultFailed(-1, data.msg)
                    coupon.setObtained()
                    uiView.notifyItemChanged(position)
                    // The server's message is shown when present; the fixed success text is used
                    // only when the body or its message is null.
                    ToastUtils.show(data?.msg ?: getString(R.string.coupon_received_success))
                    EventBus.getDefault().post(CouponRefreshEvent())
                }

                // Failures only show a toast; the row keeps its state and no event is posted.
                override fun onResultFailed(statusCode: Int, comments: String?) {
                    ToastUtils.show(comments)
                }
            })
    }
}
