package com.welrazo.piaoxingqiu.wx

import android.text.TextUtils

import com.weltavan.android.libthree.share.weixin.LibShareWXEntryActivity
import com.welrazo.piaoxingqiu.app.AppManager as AppEnvironment

import com.weltavan.android.utility.utils.app.ToastUtils

import com.welrazo.piaoxingqiu.app.track.AgreementTracker as ShareTracker

import com.weltavan.android.utility.utils.app.LogUtils as Logger

class WXEntryActivity : LibShareWXEntryActivity() {

    override fun getAppId(): String = AppEnvironment.get().weixinAppId


    /** WeChat's Android SDK takes no universal link (an iOS notion), so there is none. */
    override fun getUniversalLink(): String = ""


    override fun getShareResultTip(): String {
        // Every request for the tip text records one share event, so the tracker counts how often
        // the base class asks for it.
        ShareTracker.trackShare(this)
        return ""
    }

    override fun showToast(msg: String) {
        // Only failures are logged; the success message is just shown
        if (!TextUtils.equals("分享成功", msg)) {
            Logger.e("log_error", "微信分享，" + msg)
        }
        ToastUtils.show(msg)
    }

    companion object {
        const val TAG = "WXEntryActivity"
    }

}
