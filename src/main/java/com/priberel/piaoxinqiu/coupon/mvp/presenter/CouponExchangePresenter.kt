/*
 * Sends a coupon code to the obtain endpoint with the chosen obtain type and shows the answer in
 * the view's result dialog. A loading dialog covers the call. Network work runs on the IO
 * scheduler, and results come back on the main thread. A granted exchange also posts
 * CouponRefreshEvent so that coupon lists can reload.
 */
package com.priberel.piaoxinqiu.coupon.mvp.presenter

import com.google.gson.JsonObject
import com.priberel.piaoxinqiu.coupon.R
import com.priberel.piaoxinqiu.coupon.mine.view.ExchangeView
import com.priberel.piaoxinqiu.coupon.mvp.model.CouponApi
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.ExchangeCouponEn
import com.welrazo.piaoxingqiu.app.entity.request.ObtainTypeEnum
import com.welrazo.piaoxingqiu.app.event.CouponRefreshEvent
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.NetworkException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Exchanges a coupon code on the server. Either answer goes to the view's result dialog: a refused
 * code as a failed result carrying the server's message.
 */
class CouponExchangePresenter(view: ExchangeView) :
    BasePresenter2<ExchangeView, CouponApi>(view, HttpClient.instance.create(CouponApi::class.java)) {

    /**
     * Defaults to exchange by code; initArguments may replace it before couponObtain runs.
     */
    private var obtainType = ObtainTypeEnum.EXCHANGE

    fun initArguments(obtainType: ObtainTypeEnum) {
        this.obtainType = obtainType
    }

    fun couponObtain(couponCode: String) {
        val body = JsonObject().apply {
            addProperty("obtainType", obtainType.name)
            addProperty("couponCode", couponCode)
        }
        showLoadingDialog()
        model.obtainCoupon(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseResultObserver<ExchangeCouponEn>() {
                override fun onResultSuccess(data: ExchangeCouponEn?) {
                    hideLoadingDialog()
                    // A success with an empty body is treated as a granted exchange, with result
                    // set to true.
                    val state = data ?: ExchangeCouponEn().apply { result = true }
                    if (state.result) EventBus.getDefault().post(CouponRefreshEvent())
                    uiView.showExchangeStateDialog(state)
                }

                override fun onResultFailed(statusCode: Int, comments: String?) {
                    hideLoadingDialog()
                    // Only msg is set here, so the dialog receives a result whose result flag is
                    // left at its default.
                    uiView.showExchangeStateDialog(ExchangeCouponEn().apply { msg = comments })
                }

                override fun onError(e: Throwable) {
                    // A NetworkException goes to the base handling. Any other error becomes a
                    // failed result with code -1 and the no-network message, which also closes the
                    // loading dialog.
                    if (e is NetworkException) super.onError(e) else onResultFailed(-1, getString(R.string.page_error_no_network))
                }
            })
    }
}
