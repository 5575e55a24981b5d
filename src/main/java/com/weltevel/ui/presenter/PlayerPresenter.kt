/*
 * Sends and loads chat messages for a live act and fetches its connect token, handing the results
 * to the PlayerView. The token and message-list subscriptions are added to compositeDisposable.
 * postMqttMsg refuses repeated taps before it builds a request, and MqttMsgObserver reports the
 * reply.
 */
package com.weltevel.ui.presenter

import com.welrazo.piaoxingqiu.app.util.ScreenUtils as ClickUtils
import com.weltevel.basemvp.BasePlayerPresenter
import com.weltevel.entity.MqttMsgReq
import com.weltevel.entity.MqttMsgRes
import com.weltevel.ui.PlayerView
import com.weltavan.android.utility.utils.app.LogUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import repository.PlayerApi
import repository.PlayerRepository
import com.welrazo.piaoxingqiu.app.ext.getString
import resources.StringRes
import java.util.concurrent.TimeUnit

class PlayerPresenter(view: PlayerView) :
    BasePlayerPresenter<PlayerView, PlayerApi>(view, PlayerRepository()) {

    fun getConnectToken(liveActId: String, deviceId: String) {
        val disposable = this.model.connectToken(liveActId, deviceId).subscribe(
            { this.uiView.setConnectToken(liveActId, it) }, PlayerErrorLogConsumer()
        )
        disposable.addTo(this.compositeDisposable)
    }

    fun getLiveActMsgList(liveActId: String) {
        val disposable = model.liveActMsgList(liveActId).subscribe(
            { this.uiView.setLiveActMsgList(it.asReversed()) },
            {
                LogUtils.e("Error", "e:$it")
                // On error the view receives null in place of a list.
                this.uiView.setLiveActMsgList(null)
            })
        disposable.addTo(compositeDisposable)
    }

    // 短时间内多次点击发送只保留首次的请求
    fun postMqttMsg(liveId: String?, msg: String?) {
        // When clickEnable(1000) returns false, the tap is refused with a toast and no request is
        // built.
        if (!ClickUtils.clickEnable(1000)) {
            ToastUtils.show(StringRes.alivc_msg_too_fast.getString())
            return
        }
        val mqttMsgReq = MqttMsgReq()
        mqttMsgReq.liveActId = liveId
        mqttMsgReq.setContent(msg)
        // throttleFirst keeps only the first item this request emits in each one-second window.
        model.postMqttMsg(mqttMsgReq).throttleFirst(1, TimeUnit.SECONDS).subscribe(
            MqttMsgObserver()
        )
    }

    inner class MqttMsgObserver : ApiResponseObserver<MqttMsgRes>() {
        override fun onResultSuccess(entity: MqttMsgRes?) {
            uiView.setLiveActMsg(entity)
        }

        override fun onResultFailed(failedCode: Int, failedMessage: String?) {
            // The server's failure message is shown exactly as given.
            ToastUtils.show(failedMessage)
        }

        override fun onError(e: Throwable) {
            LogUtils.e("Error", "e:$e")
        }
    }

    class PlayerErrorLogConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            LogUtils.e("Error", "e:$throwable")
        }
    }
}
