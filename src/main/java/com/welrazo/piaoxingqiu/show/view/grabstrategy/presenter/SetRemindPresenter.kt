package com.welrazo.piaoxingqiu.show.view.grabstrategy.presenter

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.api.ReserveResponse
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.helper.NotificationHelper
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.util.DateUtil
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.data.BaseShowModel
import com.welrazo.piaoxingqiu.show.view.grabstrategy.SetRemindView

/**
 * The sale reminder of a show: it can reach the user only while notifications are allowed, so the
 * page asks for them; once they are, the reminder is set on the server.
 */
class SetRemindPresenter(view: SetRemindView) : BasePresenter2<SetRemindView, BaseShowModel>(view, BaseShowModel(view.context)) {
    private var show: ShowEn? = null
    private var reserving = false
    private var reserved = false

    fun handleIntent(intent: Intent?) {
        show = intent?.getSerializableExtra(GrabStrategyPresenter.EXTRA_SHOW) as? ShowEn
    }

    /** Shows when the sale starts and whether notifications are allowed. */
    fun refreshStatus() {
        show?.let { if (it.saleTime > 0) uiView.setTimeTips(DateUtil.stampToDateMinute(it.saleTime)) }
        uiView.setNotificationStage(NotificationHelper.isNotificationEnabled(context))
    }

    fun onPageResume() {
        refreshStatus()
    }

    /** Notifications are allowed: the reminder is set, once. */
    fun setRemindOpened(opened: Boolean) {
        val showId = show?.getShowId()
        if (!opened || reserving || reserved || showId.isNullOrEmpty()) return
        reserving = true
        model.apiService.reserve(showId, JsonObject().apply { addProperty("reservationType", "reservation") })
            .compose(RxTransformers.toMainThread())
            .subscribe(RemindCallback())
    }

    /** Leaving the page: the step counts as done when the reminder is set. */
    fun onNextClick() {
        if (reserved) activity?.setResult(Activity.RESULT_OK)
    }

    fun openNotificationSetting(activity: Activity) {
        NotificationHelper.toOpenNotification(activity, REQUEST_NOTIFICATION)
    }

    inner class RemindCallback : ResponseSubscriber<ReserveResponse>() {
        override fun onSuccess(data: ReserveResponse?) {
            reserving = false
            reserved = true
            ToastUtils.show(context, getString(R.string.show_register_success_notice))
        }

        override fun onFailure(code: Int, message: String?) {
            reserving = false
            // 1106: the reminder was set before.
            if (code == 1106) reserved = true else ToastUtils.show(context, message)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            reserving = false
        }
    }

    companion object {
        const val REQUEST_NOTIFICATION = 533
    }
}
