/*
 * Fetches and posts a live act's appointment status and requests its connect token, passing
 * results to the AppointmentView. Each subscription is added to compositeDisposable. On error,
 * each call takes a different path: the status fetch updates the view, the token request logs, and
 * the post shows a toast.
 */
package com.weltevel.ui.presenter

import com.weltevel.basemvp.BasePlayerPresenter
import com.weltevel.ui.AppointmentView
import com.weltavan.android.utility.utils.app.LogUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import repository.AppointmentApi
import repository.AppointmentRepository
import resources.StringRes

class PlayerAppointmentPresenter(view: AppointmentView) :
    BasePlayerPresenter<AppointmentView, AppointmentApi>(view, AppointmentRepository()) {

    fun getAppointmentStatus(liveId: String?) {
        // A null liveId is sent as an empty string, and any error sets the status to false rather
        // than leaving the view unset.
        val disposable = this.model.getAppointmentStatus(liveId ?: "").subscribe(
            { this.uiView.setAppointmentStatus(it) },
            { this.uiView.setAppointmentStatus(false) }
        )
        disposable.addTo(this.compositeDisposable)
    }

    fun getConnectToken(
        liveActId: String,
        deviceId: String
    ) {
        val disposable = this.model.connectToken(liveActId, deviceId).subscribe(
            { this.uiView.setConnectToken(liveActId, it) }, AppointmentErrorLogConsumer()
        )
        disposable.addTo(this.compositeDisposable)
    }

    fun postAppointmentStatus(liveId: String?) {
        val disposable = model.postAppointmentStatus(liveId ?: "").subscribe(
            {
                uiView.postAppointmentStatus(it)
                // After a successful post, the status is set to true directly rather than fetched
                // again.
                uiView.setAppointmentStatus(true)
            },
            AppointmentErrorToastConsumer()
        )
        disposable.addTo(compositeDisposable)
    }

    /**
     * This consumer only logs the error, so on failure the view is not told and setConnectToken is
     * not called.
     */
    class AppointmentErrorLogConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            LogUtils.e("Error", "e:$throwable")
        }
    }

    class AppointmentErrorToastConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ToastUtils.show(StringRes.appointment_error)
        }
    }
}
