package com.welrazo.piaoxingqiu.order.view.ui.app

import com.weltavan.android.common.annotation.DoNotStrip
import com.weltavan.android.libpay.weixin.LibWxPayEntryActivity
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.entity.PaymentType
import com.welrazo.piaoxingqiu.app.event.PayEvent
import org.greenrobot.eventbus.EventBus

@DoNotStrip
open class WXPayEntryActivity : LibWxPayEntryActivity() {
    companion object

    override val weixinAppId: String
        get() = AppManager.get().weixinAppId

    override val weixinAppSecrte: String
        get() = AppManager.get().weixinAppSecret

    /**
     * Denied, exception and cancel all send the same tracking key and a failed PayEvent, so
     * listeners cannot tell the three apart.
     */
    override fun paymentAuthDenied() {
        NMWTrackDataApi.onUmengEvent(this, "payment_weixin_failure")
        EventBus.getDefault().post(PayEvent(PaymentType.WEIXIN_APP, false))
    }

    override fun paymentException() {
        NMWTrackDataApi.onUmengEvent(this, "payment_weixin_failure")
        EventBus.getDefault().post(PayEvent(PaymentType.WEIXIN_APP, false))
    }

    override fun paymentCancel() {
        NMWTrackDataApi.onUmengEvent(this, "payment_weixin_failure")
        EventBus.getDefault().post(PayEvent(PaymentType.WEIXIN_APP, false))
    }

    /**
     * Success posts the event before tracking, while the failure paths track first.
     */
    override fun paymentSuccess() {
        EventBus.getDefault().post(PayEvent(PaymentType.WEIXIN_APP, true))
        NMWTrackDataApi.onUmengEvent(this, "payment_weixin_success")
    }

    override fun toastShowMsg(msg: String) {
        ToastUtils.show(msg)
    }
}
