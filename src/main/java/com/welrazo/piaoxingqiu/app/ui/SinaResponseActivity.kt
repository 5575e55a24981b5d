/*
 * Sina share callback: a successful share posts a JsBridgeMessage on the default EventBus, records
 * the share through AgreementTracker, and returns an empty tip, while library messages are shown
 * with ToastUtils.
 */
package com.welrazo.piaoxingqiu.app.ui

import com.weltavan.android.libthree.share.sina.LibShareSinaActivity
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.event.message.JsBridgeMessage
import com.welrazo.piaoxingqiu.app.track.AgreementTracker

import org.greenrobot.eventbus.EventBus

class SinaResponseActivity : LibShareSinaActivity() {
    override fun shareSuccess(): String {
        EventBus.getDefault().post(JsBridgeMessage(284, true))
        AgreementTracker.trackShare(this)
        return ""
    }

    override fun toastShow(msg: String) {
        ToastUtils.show(msg)
    }
}
