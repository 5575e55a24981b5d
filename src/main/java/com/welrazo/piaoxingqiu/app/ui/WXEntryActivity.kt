/*
 * WeChat share entry activity that takes its app id from AppManager and reacts to a successful
 * share like the Sina callback, posting a JsBridgeMessage and tracking the share before returning
 * an empty tip.
 */
package com.welrazo.piaoxingqiu.app.ui

import android.text.TextUtils

import com.weltavan.android.libthree.share.weixin.LibShareWXEntryActivity
import com.weltavan.android.utility.log.MTLog
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.event.message.JsBridgeMessage
import com.welrazo.piaoxingqiu.app.track.AgreementTracker

import org.greenrobot.eventbus.EventBus

open class WXEntryActivity : LibShareWXEntryActivity() {
    
    override fun getAppId(): String {
        return AppManager.get().weixinAppId
    }

    /** WeChat's Android SDK takes no universal link (an iOS notion), so there is none. */
    override fun getUniversalLink(): String {
        return ""
    }

    override fun getShareResultTip(): String {
        EventBus.getDefault().post(JsBridgeMessage(284, true))
        AgreementTracker.trackShare(this)
        return ""
    }

    override fun showToast(msg: String) {
        // Any message other than this one literal is also logged as an error through MTLog, and
        // every message is still toasted.
        if (!TextUtils.equals("分享成功", msg)) {
            MTLog.e("log_error","微信分享，$msg")
        }
        ToastUtils.show(msg)
    }

    companion object {
        const val TAG = "WXEntryActivity"
    }
}
