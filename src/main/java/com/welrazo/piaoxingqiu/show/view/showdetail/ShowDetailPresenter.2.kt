package com.welrazo.piaoxingqiu.show.view.showdetail

import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.api.ReserveResponse
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper

/**
 * Drives the show detail view; only the reservation callback lives in this class.
 */
class ShowDetailPresenter : BasePresenter2<ShowDetailView, ShowDetailModel>() {

    /******************************************预约监听********************************************/
    inner class ReservationCallback(private val type: String, private val en: ShowEn) :
        BasePresenter2<ShowDetailView, ShowDetailModel>.ResponseSubscriber<ReserveResponse>() {
        /**
         * The reservation type chosen by the caller decides which success message, button label
         * and tracking event apply.
         */
        override fun onSuccess(response: ReserveResponse?) {
            // The view is reloaded on every outcome (success, failure and error), before any
            // button change.
            reloadFromBase()
            // Only "oos" takes the stock-registration path; every other type is treated as a show
            // reminder.
            if ("oos" == type) {
                ShowTrackHelper.trackStockRegister(getView()!!.context, AppManager.getInstance().getCurrentSite(), en, true)
                ToastUtils.show(getView()!!.context, getString(R.string.show_stock_register_success_notice))
                getView()!!.setReservationStatus(false, getString(R.string.show_had_register))
            } else {
                ShowTrackHelper.trackShowRemind(getView()!!.context, AppManager.getInstance().getCurrentSite(), en, true)
                getView()!!.setReservationStatus(false, getString(R.string.show_had_reminded))
                ToastUtils.show(getView()!!.context, getString(R.string.show_register_success_notice))
            }
        }

        override fun onFailure(code: Int, message: String?) {
            reloadFromBase()
            // Only these two codes change the button and record a failed tracking event; any other
            // code just reloads.
            if (code == 1106) {
                getView()!!.setReservationStatus(false, getString(R.string.show_had_reminded))
                //分析
                ShowTrackHelper.trackShowRemind(getView()!!.context, AppManager.getInstance().getCurrentSite(), en, false)
            } else if (code == 1107) {
                getView()!!.setReservationStatus(false, getString(R.string.show_had_register))
                //分析
                ShowTrackHelper.trackStockRegister(getView()!!.context, AppManager.getInstance().getCurrentSite(), en, false)
            }

        }

        override fun onError(throwable: Throwable) {
            reloadFromBase()
        }

    }
}
