package com.welrazo.piaoxingqiu.app.helper

import android.app.Activity
import android.content.Intent
import com.tencent.tauth.Tencent
import com.weltavan.android.libthree.share.ShareEnum
import com.weltavan.android.libthree.share.message.ShareImageMessage
import com.weltavan.android.libthree.share.message.ShareMessage
import com.weltavan.android.libthree.share.message.ShareMiniProgramMessage
import com.weltavan.android.libthree.share.message.ShareWebpageMessage
import com.weltavan.android.libthree.share.qq.BaseUIListener
import com.welrazo.piaoxingqiu.app.AppManager
import com.weltavan.android.libthree.share.ShareHelper as LibShareHelper

/**
 * The app's way into the share library: gives it the app's WeChat keys, shares through it and
 * remembers the last target and link, which the share tracking reports.
 */
class ShareHelper(activity: Activity?) {

    private val shareHelper: LibShareHelper? = activity?.let {
        LibShareHelper.weixinAppId = AppManager.get().weixinAppId
        LibShareHelper.weixinAppSecrte = AppManager.get().weixinAppSecret
        LibShareHelper(it)
    }

    /** Nothing is shared without an activity or a message. */
    fun share(shareEnum: ShareEnum, message: ShareMessage?) {
        val helper = shareHelper ?: return
        if (message == null) return
        Companion.shareEnum = shareEnum
        shareUrl = when (message) {
            is ShareWebpageMessage -> message.url
            is ShareImageMessage -> message.url
            is ShareMiniProgramMessage -> message.webpageUrl
            else -> null
        }
        helper.share(shareEnum, message)
    }

    companion object {
        /** Kinds of share a page asks for. */
        const val SHARE_TYPE_WEB_PAGE = "WEB_PAGE"
        const val SHARE_TYPE_IMAGE = "IMAGE"
        const val SHARE_TYPE_MINI_PROGRAM = "MINI_PROGRAM"

        /** What is shared, which picks the mini program page. */
        const val SHARE_ITEM_TYPE_SHOW_DETAIL = "SHOW_DETAIL"
        const val SHARE_ITEM_TYPE_HOT_SHOW = "HOT_SHOW"
        const val SHARE_ITEM_TYPE_ORDER_COUPON = "ORDER_COUPON"

        /** The target and link of the last share. */
        var shareEnum: ShareEnum? = null
        var shareUrl: String? = null

        /** Hands QQ's answer, which comes back as an activity result, to the QQ listener. */
        fun tencentOnActivityResultData(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
            Tencent.onActivityResultData(requestCode, resultCode, data, BaseUIListener())
        }
    }
}
