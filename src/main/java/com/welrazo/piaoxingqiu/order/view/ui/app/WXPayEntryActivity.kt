/*
 * Receives WeChat payment results through the library base activity and turns each outcome into a
 * PayEvent for WEIXIN_APP on the default EventBus, along with a tracking event. Denied
 * authorization, errors and cancellation all post the same failed event under the same failure
 * key, so subscribers cannot tell them apart. On success the bus event is posted before tracking;
 * on failure tracking comes first.
 */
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
    companion object {}

    /**
     * The app id is read from AppManager on each call.
     */
    override fun getAppId(): String = AppManager.get().weixinAppId

    /** WeChat's Android SDK takes no universal link (an iOS notion), so there is none. */
    override fun getUniversalLink(): String = ""

    override fun onAuthDenied() {
        NMWTrackDataApi.onUmengEvent(this, "payment_weixin_failure")
        EventBus.getDefault().post(PayEvent(PaymentType.WEIXIN_APP, false))
    }

    override fun onPayError() {
        NMWTrackDataApi.onUmengEvent(this, "payment_weixin_failure")
        EventBus.getDefault().post(PayEvent(PaymentType.WEIXIN_APP, false))
    }

    override fun onPayCancel() {
        NMWTrackDataApi.onUmengEvent(this, "payment_weixin_failure")
        EventBus.getDefault().post(PayEvent(PaymentType.WEIXIN_APP, false))
    }

    override fun onPaySuccess() {
        EventBus.getDefault().post(PayEvent(PaymentType.WEIXIN_APP, true))
        NMWTrackDataApi.onUmengEvent(this, "payment_weixin_success")
    }

    override fun showToast(msg: String?) {
        // A null message returns early, so no toast appears.
        ToastUtils.show(msg ?: return)
    }
}
