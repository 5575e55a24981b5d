/*
 * Takes share requests from JavaScript, turns the map of fields into a platform message and routes
 * it to a share dialog, ShareHelper, the WeChat SDK or local storage. shareInfo picks the
 * platform, builds the message and posts one of three share tasks to the main looper. Those tasks
 * load the image with Glide and then read shareHelper or api back from this module, so the field
 * they use must be set before posting. share instead shows AppShareDialog and shares once the user
 * picks a platform, while saving an image first asks for storage permissions.
 */
package com.welrazo.piaoxingqiu.react.component

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import cn.udesk.R
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.weltavan.android.libthree.share.ShareEnum
import com.weltavan.android.libthree.share.message.ShareMiniProgramMessage
import com.weltavan.android.libthree.share.message.ShareWebpageMessage
import com.weltavan.android.utility.helper.BitmapHelper
import com.weltavan.android.utility.log.MTLog
import com.weltavan.android.utility.utils.BitmapUtils
import com.weltavan.android.utility.utils.StringUtils
import com.weltavan.android.utility.utils.app.LogUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.welrazo.piaoxingqiu.app.AppHelper
import com.welrazo.piaoxingqiu.app.AppManager
import com.bumptech.glide.Glide
import com.welrazo.piaoxingqiu.app.base.dialog.AppShareDialog
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.helper.ShareHelper
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as ClickUtils
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * React Native module behind the JS share calls. The dialog and WeChat API are created on first
 * use and then reused; ShareHelper is recreated when the activity changes. The share tasks read
 * api and shareHelper back from this instance.
 */
class RNShareManager(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    /**
     * Created in shareInfo on the first WeChat image share and kept; WeixinImageShareTask sends
     * through it.
     */
    internal var api: IWXAPI? = null
    private var shareDialog: AppShareDialog? = null

    /**
     * Built each time a save asks for permissions, so currentActivity is read and cast at that
     * moment and the current activity is used.
     */
    private val rxPermissions: RxPermissions
        get() = RxPermissions(currentActivity as FragmentActivity)

    /**
     * Paired with shareHelperActivity: share and shareInfo compare that activity by identity with
     * currentActivity and rebuild the helper when they differ, so a call from a new activity gets
     * a fresh helper.
     */
    internal var shareHelper: ShareHelper? = null
    private var shareHelperActivity: Activity? = null

    /**
     * Gives each WeChat request its own transaction tag: the type followed by the current time in
     * milliseconds, so "img" becomes "img" plus the clock digits; a null type yields the digits
     * alone.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * Saves the image at imageUrl to the device after asking for storage read and write
     * permissions; the request is posted so it runs on the main thread.
     */
    private fun requestPermissionShare(imageUrl: String?){
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(object : Observer<Boolean> {

                            override fun onSubscribe(d: Disposable) {
                                LogUtils.e("E", "onSubscribe")
                            }

                            override fun onNext(aBoolean: Boolean) {
                                LogUtils.e("E", "bool:" + aBoolean)
                                if (aBoolean) {
                                    // imageUrl is parsed as a Uri and read through the activity's
                                    // ContentResolver; use closes the stream once it is decoded.
                                    val bitmap = currentActivity?.contentResolver?.openInputStream(Uri.parse(imageUrl)).use { NBSBitmapFactoryInstrumentation.decodeStream(it) }
                                    val result = ClickUtils.savePictureInStorage(currentActivity, bitmap)
                                    // The decoded bitmap is recycled as soon as
                                    // savePictureInStorage returns.
                                    BitmapUtils.recycleBitmap(bitmap)
                                    // A success toast appears only when a non-empty result comes
                                    // back; an empty result shows nothing.
                                    if (!StringUtils.isEmpty(result)) {
                                        ToastUtils.show(currentActivity, getString(R.string.save_success))
                                    }
                                } else {
                                    // Denied permission shows a tip toast and saves nothing.
                                    ToastUtils.show(currentActivity, getString(R.string.permission_tip))
                                }
                            }

                            override fun onError(e: Throwable) {
                                LogUtils.e("E", "e:" + e)
                            }

                            override fun onComplete() {
                                LogUtils.e("E", "onComplete")
                            }
                        })
            }
        })
    }

    /**
     * sharePlatform and shareType strings sent from JavaScript must equal these values exactly;
     * shareInfo compares them by equality, and an unknown platform ends the call.
     */
    companion object ShareConstants {
        private const val THUMB_SIZE = 150
        val SHARE_PLATFORM_QQ: String? = "QQ"
        val SHARE_PLATFORM_QQ_ZONE: String? = "QQ_ZONE"
        val SHARE_PLATFORM_WEIXIN: String? = "WXSession"
        val SHARE_PLATFORM_WEIXIN_CIRCLE: String? = "WXTimeLine"
        val SHARE_PLATFORM_SINA: String? = "SINA"
        val SHARE_PLATFORM_SAVE: String? = "Save"

        val SHARE_TYPE_WEB_PAGE: String? = "WEB_PAGE"
        val SHARE_TYPE_IMAGE: String? = "IMAGE"
        val SHARE_TYPE_MINI_PROGRAM: String? = "MINI_PROGRAM"

        val SHARE_ITEM_TYPE_SHOW_DETAIL: String? = "SHOW_DETAIL"
        val SHARE_ITEM_TYPE_HOT_SHOW: String? = "HOT_SHOW"
        val SHARE_ITEM_TYPE_ORDER_COUPON: String? = "ORDER_COUPON"
    }

    /**
     * JavaScript reaches this module under this name through NativeModules.
     */
    override fun getName(): String {
        return "PXQRNShareManager"
    }

    @ReactMethod
    fun share(shareMap: ReadableMap?, callback: Callback?) {
        // A null map returns at once, without showing the dialog.
        if (shareMap == null) return

        // The dialog is built once and reused; each call only swaps its listener.
        if (shareDialog == null) {
            shareDialog = AppShareDialog.newInstance(false)
        }

        val title = shareMap.getString("title")
        val content = shareMap.getString("content")
        val imageUrl = shareMap.getString("imageURL")
        val shareUrl = shareMap.getString("url")

        // d is captured by both the Glide target and the dialog listener, so a share tapped after
        // the load ends carries the thumbnail.
        val d = ShareWebpageMessage()
        d.url = shareUrl
        d.title = title
        d.description = content

        d.imageUrl = imageUrl
        if (null != imageUrl) {
            Glide.with(currentActivity!!)
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Shrunk to 120 by 100 whenever Glide finishes, which may be after the
                            // dialog is already showing.
                            d.bitmap = BitmapHelper.extractThumbNail(resource, 120, 100, false)

                        }
                    })
        }

        if (shareHelper == null || shareHelperActivity !== currentActivity) {
            shareHelper = ShareHelper(currentActivity)
            shareHelperActivity = currentActivity
        }

        // Replaced on every call, so the dialog shares the message from the most recent request.
        shareDialog!!.onShareListener = object : AppShareDialog.OnShareListener {
            override fun onShare(shareEnum: ShareEnum) {
                shareHelper!!.share(shareEnum, d)
            }
        }

        // currentActivity must be an AppCompatActivity, since the dialog is shown on its support
        // fragment manager.
        val fragmentManager = (currentActivity as AppCompatActivity?)!!.supportFragmentManager
        shareDialog!!.show(fragmentManager)
    }

    /**
     * Typed share entry point: shareType picks the path. IMAGE leads to saving or a direct WeChat
     * image send, MINI_PROGRAM to MiniProgramShareTask for WeChat chat only, and WEB_PAGE to
     * WebpageShareTask.
     */
    @ReactMethod
    fun shareInfo(shareMap: ReadableMap?, callback: Callback?) {
        try {
            var shareType: String? = ""
            if (shareMap != null) {
                shareType = shareMap.getString("shareType")
            }
            var sharePlatform: String? = ""
            if (shareMap != null) {
                sharePlatform = shareMap.getString("sharePlatform")
            }

            // Both shareType and sharePlatform are required; a null map leaves them empty and the
            // call ends here.
            if (TextUtils.isEmpty(shareType) || TextUtils.isEmpty(sharePlatform)) return

            var imageUrl: String? = ""
            // An exception while reading imageURL is only logged; the imagePath fallback below
            // still runs.
            try {
                if (shareMap != null) {
                    imageUrl = shareMap.getString("imageURL")
                }
            } catch (e: Exception) {
                com.weltavan.android.utility.utils.app.LogUtils.e("Exception", e.message)
            }

            // imagePath is tried when imageURL is null or empty.
            if (TextUtils.isEmpty(imageUrl)) {
                if (shareMap != null) {
                    imageUrl = shareMap.getString("imagePath")
                }
            }

            // Every share type needs some image, so with neither key the call logs and ends here.
            if (TextUtils.isEmpty(imageUrl)) {
                MTLog.e("log_error", "分享，分享失败：imageURL/imagePath 为空")
                return
            }

            // For example, sharePlatform "WXTimeLine" maps to WEIXIN_CYCLE; any string not listed
            // returns without sharing.
            val shareEnum = when (sharePlatform) {
                SHARE_PLATFORM_QQ -> ShareEnum.QQ
                SHARE_PLATFORM_QQ_ZONE -> {
                    ShareEnum.ZONE
                }
                SHARE_PLATFORM_WEIXIN -> {
                    ShareEnum.WEIXIN
                }
                SHARE_PLATFORM_WEIXIN_CIRCLE -> {
                    ShareEnum.WEIXIN_CYCLE
                }
                SHARE_PLATFORM_SINA -> {
                    ShareEnum.SINA
                }
                SHARE_PLATFORM_SAVE -> {
                    ShareEnum.SAVE
                }
                else -> {
                    return
                }
            }

            // Created with the current activity and reused on later calls until the activity changes.
            if (shareHelper == null || shareHelperActivity !== currentActivity) {
                shareHelper = ShareHelper(currentActivity)
                shareHelperActivity = currentActivity
            }

            // For IMAGE only SAVE, WEIXIN and WEIXIN_CYCLE do anything; QQ, ZONE and SINA reach
            // the return below with nothing done.
            if (TextUtils.equals(SHARE_TYPE_IMAGE, shareType)) {
                if (shareEnum == ShareEnum.SAVE) {
                    val imagePath = if (shareMap != null && shareMap.hasKey("imagePath")) shareMap.getString("imagePath") else null
                    // A non-empty imagePath is preferred for saving; otherwise imageUrl is used,
                    // which at this point may already hold imagePath.
                    requestPermissionShare(if (TextUtils.isEmpty(imagePath)) imageUrl else imagePath)
                } else if (shareEnum == ShareEnum.WEIXIN || shareEnum == ShareEnum.WEIXIN_CYCLE) {
                    // Created lazily with the app id from the app environment and kept in api for
                    // WeixinImageShareTask.
                    if (api == null) {
                        api = WXAPIFactory.createWXAPI(AppHelper.getContext(),
                                AppHelper.getAppEnvironment().weixinAppId)
                    }
                    // Without WeChat installed, a toast is shown and no task is posted.
                    if (!api!!.isWXAppInstalled) {
                        MTLog.e("log_error", "微信分享，未安装微信")
                        ToastUtils.show(AppHelper.getContext(), "未安装微信")
                        return
                    }
                    val req = SendMessageToWX.Req()
                    req.transaction = buildTransaction("img")
                    // Moments gets the timeline scene and chat gets the session scene; exactly one
                    // applies, since shareEnum is one of the two here.
                    if (shareEnum == ShareEnum.WEIXIN_CYCLE) {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline
                    }
                    if (shareEnum == ShareEnum.WEIXIN) {
                        req.scene = SendMessageToWX.Req.WXSceneSession
                    }
                    // The task loads imageUrl and sends req through api once the bitmap arrives.
                    Handler(Looper.getMainLooper()).post(WeixinImageShareTask(this, imageUrl, req))
                }
                return
            }

            // title, content and url are read only on the mini-program and web-page paths.
            val title = if (shareMap != null)  shareMap.getString("title") else ""
            val content = if (shareMap != null)  shareMap.getString("content") else ""
            val shareUrl = if (shareMap != null)  shareMap.getString("url") else ""

            if (TextUtils.equals(SHARE_TYPE_MINI_PROGRAM, shareType)) {
                // Mini-program shares go only to WeChat chat; other platforms end with nothing
                // sent.
                if (shareEnum == ShareEnum.WEIXIN) {
                    var miniProgramPath: String? = ""
                    // An explicit miniProgramPath wins. Otherwise the path is built from
                    // shareItemType: SHOW_DETAIL with shareItemId 42 formats 42 into
                    // weixinMiniProgramPath, and an unknown item type leaves the path empty.
                    if (shareMap != null && shareMap.hasKey("miniProgramPath")) {
                        miniProgramPath = shareMap.getString("miniProgramPath")
                    } else {
                        val shareItemId = if (shareMap != null) shareMap.getString("shareItemId") else ""
                        val shareItemType = if (shareMap != null) shareMap.getString("shareItemType") else ""
                        if (shareItemType == SHARE_ITEM_TYPE_SHOW_DETAIL) {
                            miniProgramPath = String.format(AppManager.get().weixinMiniProgramPath, shareItemId)
                        } else if (shareItemType == SHARE_ITEM_TYPE_HOT_SHOW) {
                            miniProgramPath = AppManager.get().weixinMiniProgramHotGrabPath
                        } else if (shareItemType == SHARE_ITEM_TYPE_ORDER_COUPON) {
                            miniProgramPath = String.format(AppManager.get().weixinMiniProgramCouponPath, shareItemId)
                        }
                    }

                    val wxMiniProgramObject = WXMiniProgramObject()
                    // build-variant check, always false in this build
                    if ("qa" == "release") {
                        wxMiniProgramObject.miniprogramType = 2
                    }

                    val shareMiniProgram = ShareMiniProgramMessage(wxMiniProgramObject)
                    shareMiniProgram.miniProgramID = AppManager.get().weixinMiniProgramID
                    // webpageUrl takes the same url field that web-page shares use.
                    shareMiniProgram.webpageUrl = shareUrl
                    shareMiniProgram.title = title
                    shareMiniProgram.description = content
                    shareMiniProgram.miniProgramPath = miniProgramPath

                    // MiniProgramShareTask relies on the shareHelper refreshed above once its
                    // image load ends.
                    Handler(Looper.getMainLooper()).post(MiniProgramShareTask(this, imageUrl, shareMiniProgram, shareEnum))
                }
            } else if (TextUtils.equals(SHARE_TYPE_WEB_PAGE, shareType)) {
                // Every mapped platform reaches this path, SAVE included, when shareType is
                // WEB_PAGE.
                val shareWebpage = ShareWebpageMessage()
                shareWebpage.url = shareUrl
                shareWebpage.title = title
                shareWebpage.description = content
                shareWebpage.imageUrl = imageUrl
                Handler(Looper.getMainLooper()).post(WebpageShareTask(this, imageUrl, shareWebpage, shareEnum))
            }
        } catch (e: Exception) {
            // Any exception in the method ends up here and is logged twice, to the error log and
            // to LogUtils; JavaScript receives no error.
            MTLog.e("log_error", "分享，分享失败" + e.message)
            com.weltavan.android.utility.utils.app.LogUtils.e("Exception", e.message)
        }

    }

}
