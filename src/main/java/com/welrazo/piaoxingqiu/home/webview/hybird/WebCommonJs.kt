/*
 * Bridges a web page's script to native payment, navigation, status-bar and share handling. The
 * page calls the @JavascriptInterface methods, and query-style strings are split into key/value
 * maps. The results go to the JsCallback the host has set, and nothing is forwarded while
 * commonCallBack is null. The three share entry points replace shareEn with freshly parsed JSON
 * and load any image with Glide into shareEn.bitmap. Only after that do they build a message from
 * this shared state and pass it to shareCallback. The host also takes script strings from the
 * plain getters here, such as the after-login and after-share calls, to run in the page.
 */
package com.welrazo.piaoxingqiu.home.webview.hybird

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.weltavan.android.libthree.share.ShareEnum
import com.weltavan.android.libthree.share.message.ShareImageMessage
import com.weltavan.android.libthree.share.message.ShareMessage
import com.weltavan.android.libthree.share.message.ShareWebpageMessage
import com.weltavan.android.utility.helper.BitmapHelper
import com.weltavan.android.utility.utils.app.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bumptech.glide.Glide
import com.welrazo.piaoxingqiu.app.entity.AppEntityConstants
import com.welrazo.piaoxingqiu.app.entity.PaymentType
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.helper.JsonHelper as JsonUtils
import com.welrazo.piaoxingqiu.app.user.UserManager
import com.welrazo.piaoxingqiu.home.webview.entity.api.WebAfterShareEn
import com.welrazo.piaoxingqiu.home.webview.entity.api.WebShareEn

import java.net.URLDecoder

@SuppressLint("SetJavaScriptEnabled")
@NBSInstrumented
class WebCommonJs(private val view: View) {
    companion object {
        const val TAG = "WebCommonJs"
        const val JSJAVA_COMMON = "nmw_android"
        /**
         * Share-way strings sent by the page; toShareEnum maps each one to a ShareEnum.
         */
        const val JS_SHARE_CALLBACK_QZONE = "QQZone"   //q空间
        const val JS_SHARE_CALLBACK_WXTimeLine = "WXTimeLine"  //朋友圈
        const val JS_SHARE_CALLBACK_WXMESSAGE = "WXSession"  //微信好友
        const val JS_SHARE_CALLBACK_QQ = "QQSession"  //qq好友
        const val JS_SHARE_CALLBACK_SINA = "SinaWeibo"  //新浪微博
        const val JS_SHARE_SAVE = "Save" //保存
    }

    /**
     * Implemented by the host. WebView calls the bridge methods on a background thread, so
     * callBack, back, close and setStatusBarLightMode arrive off the main thread.
     */
    interface JsCallback {
        fun callBack(paymentType: PaymentType?, transactionIds: JsonArray?, orderId: String?)
        fun back()
        fun shareCallback(share: ShareEnum, msg: ShareMessage?)
        fun close()
        fun setStatusBarLightMode(isLightMode: Boolean)
    }

    /**
     * Null until the host assigns it.
     */
    var commonCallBack: JsCallback? = null
    /**
     * Read again inside the Glide callbacks, so a share call made before an image arrives changes
     * what the earlier load reports.
     */
    var shareEn: WebShareEn? = null
    /**
     * Gson is created on the first read of gson only.
     */
    private val gsonLazy = lazy { Gson() }
    val gson: Gson
        get() = gsonLazy.value

    /**
     * Decodes the whole string, then keeps the text after the first '?' (the whole text if there
     * is none, since indexOf returns -1). It then splits on & and =, so "a?payType=1&orderId=9"
     * gives {payType=1, orderId=9}. A piece without '=' is skipped and a repeated key keeps its
     * last value. If decoding fails, the error is logged and the raw text is parsed.
     */
    private fun parseQuery(args: String): Map<String, String> {
        var url = args
        val paramMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(url)) {
            try {
                url = URLDecoder.decode(url, "UTF-8")
            } catch (e: Exception) {
                LogUtils.e("CommonUtils", "decoder error", e)
            }
            val str = url.substring(url.indexOf("?") + 1)
            val splits = str.split("&").toTypedArray()
            for (s in splits) {
                val pair = s.split("=").toTypedArray()
                if (pair.size >= 2) {
                    paramMap[pair?.get(0)!!] = pair[1]
                }
            }
        }
        return paramMap
    }


    /**
     * PaymentType stays null when payType is missing or not in PAYMENT_MAP. For example,
     * transactionIds "t1,t2" becomes a two-element JSON array. orderId stays empty unless it is
     * given, and empty values are ignored.
     */
    @JavascriptInterface
    fun confirmPay(payInfo: String) {
        LogUtils.d(TAG, payInfo)
        if (commonCallBack == null) {
            return
        }
        val parseQuery = parseQuery(payInfo)
        var payMentType: PaymentType? = null
        val transactionIds = JsonArray()
        var orderId = ""
        for ((key, value) in parseQuery.entries) {
            if (TextUtils.equals(key, "payType") && !TextUtils.isEmpty(value)) {
                payMentType = AppEntityConstants.PAYMENT_MAP[value]
            }
            if (TextUtils.equals(key, "transactionIds") && !TextUtils.isEmpty(value)) {
                val tradeIds = value.split(",")
                for (tradeId in tradeIds) {
                    transactionIds.add(tradeId)
                }
            }
            if (TextUtils.equals(key, "orderId") && !TextUtils.isEmpty(value)) {
                orderId = value
            }
        }
        commonCallBack?.callBack(payMentType, transactionIds, orderId)
    }

    /**
     * back and goBack both forward to the same JsCallback.back.
     */
    @JavascriptInterface
    fun back() {
        commonCallBack?.back()
    }

    @JavascriptInterface
    fun goBack() {
        commonCallBack?.back()
    }

    @JavascriptInterface
    fun close() {
        commonCallBack?.close()
    }

    /**
     * 设置状态栏图标、文字颜色
     */
    @JavascriptInterface
    fun setStatusBarLightMode(result: String) {
        if (commonCallBack == null || TextUtils.isEmpty(result)) {
            return
        }
        val parseQuery = parseQuery(result)
        var isLightMode = false
        for ((key, value) in parseQuery.entries) {
            if (TextUtils.equals(key, "isLightMode")) {
                isLightMode = TextUtils.equals(value, "1")
            }
        }
        commonCallBack?.setStatusBarLightMode(isLightMode)
    }

    /**
     * The height is returned synchronously to the calling script.
     */
    @JavascriptInterface
    fun getStatusBarHeight(): Int {
        return StatusBarHelper.getStatusBarHeight()
    }

    /**
     * Stores the share data and loads its image into shareEn.bitmap, but never calls
     * shareCallback.
     */
    @JavascriptInterface
    fun appShareInfo(json: String) {
        shareEn = null
        if (!TextUtils.isEmpty(json)) {
            shareEn = JsonUtils.convertString2Object(json, WebShareEn::class.java)
        }
        LogUtils.d(TAG, "appShareInfo:$json")
        loadShareBitmap(false, false)
    }

    /**
     * Sends a web-page message once the image has loaded, or at once through view.post when there
     * is no image.
     */
    @JavascriptInterface
    fun appShare(json: String) {
        shareEn = null
        if (!TextUtils.isEmpty(json)) {
            shareEn = JsonUtils.convertString2Object(json, WebShareEn::class.java)
        }
        loadShareBitmap(sendCallback = true, isImage = false)
        LogUtils.d(TAG, "appShare:$json")
    }

    /**
     * Works like appShare, but builds an image message from imgUrl and the loaded bitmap.
     */
    @JavascriptInterface
    fun appShareImage(json: String) {
        shareEn = null
        if (!TextUtils.isEmpty(json)) {
            shareEn = JsonUtils.convertString2Object(json, WebShareEn::class.java)
        }
        loadShareBitmap(true, true)
        LogUtils.d(TAG, "appShareImage:$json")
    }

    /**
     * Each value is wrapped in single quotes. A null uid or cellphone becomes the text null
     * through String.format.
     */
    fun getAppLoginAfter(uid: String?, cellphone: String?): String {
        return String.format("javascript:appAfterLogin('%s','%s','%s','%s')", uid, cellphone, UserManager.get().refreshToken, UserManager.get().accessToken)
    }

    fun appShareInfoJs(): String {
        return "javascript:getAppShareInfo();"
    }

    /**
     * When shareEn is null this returns an empty string. Otherwise the JSON holds only shareId and
     * shareWay, because Gson's default settings leave out the null error field.
     */
    fun appShareAfterJs(): String {
        val shareInfo = NBSGsonInstrumentation.toJson(gson, WebAfterShareEn().apply {
            shareId = shareEn?.shareId
            shareWay = shareEn?.shareWay
        })
        return shareEn?.let { "javascript:appAfterShare('$shareInfo');" }.orEmpty()
    }

    /**
     * The inline base64 image takes priority over imgUrl. The timestamp signature gives each load
     * a new cache key, so Glide does not reuse a cached bitmap for the same source. Each branch
     * stores the bitmap before sending the message, so the message always carries it.
     */
    private fun loadShareBitmap(sendCallback: Boolean, isImage: Boolean) {
        when {
            // The imageBase64 getter decodes again on each access, so the string is decoded twice
            // here.
            shareEn?.imageBase64 != null -> {
                Glide.with(view)
                        .asBitmap()
                        .signature(ObjectKey(System.currentTimeMillis()))
                        .load(shareEn?.imageBase64!!)
                        .into(object : CustomTarget<Bitmap>() {
                            // There is nothing to release, because the bitmap stays referenced
                            // from shareEn.
                            override fun onLoadCleared(placeholder: Drawable?) {}

                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                shareEn?.bitmap = resource
                                if (sendCallback) {
                                    commonCallBack?.shareCallback(toShareEnum(shareEn?.shareWay), buildShareMessage(isImage))
                                }
                            }
                        })
            }
            // This branch is used only when there is no inline image.
            !shareEn?.imgUrl.isNullOrEmpty() -> {
                Glide.with(view)
                        .asBitmap()
                        .signature(ObjectKey(System.currentTimeMillis()))
                        .load(shareEn!!.imgUrl!!)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {}

                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                shareEn?.bitmap = resource
                                if (sendCallback) {
                                    commonCallBack?.shareCallback(toShareEnum(shareEn?.shareWay), buildShareMessage(isImage))
                                }
                            }
                        })
            }
            else -> {
                // Without an image, the callback is posted to the view so that it runs on the main
                // thread, like the Glide results.
                if (sendCallback) {
                    view.post { commonCallBack?.shareCallback(toShareEnum(shareEn?.shareWay), buildShareMessage(isImage)) }
                }
            }
        }

    }

    /**
     * 转换分享类型
     */
    private fun toShareEnum(shareWay: String?): ShareEnum {
        return when (shareWay) {
            JS_SHARE_CALLBACK_QZONE -> ShareEnum.ZONE
            JS_SHARE_CALLBACK_QQ -> ShareEnum.QQ
            JS_SHARE_CALLBACK_WXTimeLine -> ShareEnum.WEIXIN_CYCLE
            JS_SHARE_CALLBACK_WXMESSAGE -> ShareEnum.WEIXIN
            JS_SHARE_CALLBACK_SINA -> ShareEnum.SINA
            JS_SHARE_SAVE -> ShareEnum.SAVE
            else -> ShareEnum.WEIXIN
        }
    }

    private fun buildShareMessage(isImage: Boolean): ShareMessage? {
        return if (isImage) buildImageMessage() else buildWebpageMessage()
    }

    /**
     * Returns null when there is no share data. The bitmap may still be null if no image was
     * loaded.
     */
    private fun buildImageMessage(): ShareImageMessage? {
        val shareEn = shareEn ?: return null
        val mess = ShareImageMessage()
        mess.imageUrl = shareEn.imgUrl
        mess.bitmap = shareEn.bitmap
        return mess
    }

    /**
     * description is first set to text, then replaced by content, falling back to text. The loaded
     * bitmap, even when null, is passed to BitmapHelper.extractThumbNail with 120dp width and
     * height bounds to make the thumbnail.
     */
    private fun buildWebpageMessage(): ShareWebpageMessage? {
        val shareEn = shareEn ?: return null
        val bitmap: Bitmap? = shareEn.bitmap
        val mess = ShareWebpageMessage()
        mess.description = shareEn.text
        mess.title = shareEn.title
        mess.description = shareEn.content ?: shareEn.text
        mess.url = shareEn.url
        mess.imageUrl = shareEn.imgUrl
        val thumb: Bitmap? = BitmapHelper.extractThumbNail(bitmap, dp2px(120), dp2px(120), false)
        mess.bitmap = thumb
        return mess
    }
}
