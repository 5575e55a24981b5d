/*
 * Drives a screen that shows a web page in a WebView and links the page to native sharing, payment
 * and navigation. init reads the URL, title and share and toolbar flags from a Bundle or from the
 * URL's query. initWebView then sets up the WebView's clients and download listener and exposes
 * WebCommonJs to page scripts. The page calls back through the JsCallback to go back, close,
 * change the status bar, pay or share. Payment data goes from model.loadPay through
 * PaymentObserver to LibPay, and Alipay results are posted as PayEvents on EventBus.
 */
package com.welrazo.piaoxingqiu.home.webview.presenter

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.ConsoleMessage
import android.webkit.DownloadListener
import android.webkit.JsPromptResult
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonArray
import com.weltavan.android.agentweb.AgentWebView
import com.weltavan.android.libpay.LibPay
import com.weltavan.android.libpay.alipay.IAlipayPayResultListener
import com.weltavan.android.libthree.share.ShareEnum
import com.weltavan.android.libthree.share.message.ShareMessage
import com.weltavan.android.libthree.share.message.ShareWebpageMessage
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.helper.BitmapHelper
import com.weltavan.android.utility.utils.BitmapUtils
import com.weltavan.android.utility.utils.StringUtils
import com.weltavan.android.utility.utils.UriParse
import com.weltavan.android.utility.utils.app.LogUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.base.dialog.AppShareDialog
import com.welrazo.piaoxingqiu.app.entity.PaymentFromEnum
import com.welrazo.piaoxingqiu.app.entity.PaymentType
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.entity.api.PaymentEn
import com.welrazo.piaoxingqiu.app.entity.internal.PaymentRequestEn
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.event.PayEvent
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.helper.ShareHelper
import com.welrazo.piaoxingqiu.app.helper.UrlParamsHelper
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.app.widgets.WebViewClientAdapter
import com.welrazo.piaoxingqiu.app.event.message.JsBridgeMessage
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.helper.HomeTrackHelper
import com.welrazo.piaoxingqiu.home.webview.WebActivity
import com.welrazo.piaoxingqiu.home.webview.WebContainer
import com.welrazo.piaoxingqiu.home.webview.model.WebModel
import com.welrazo.piaoxingqiu.home.webview.model.WebModelImpl
import com.welrazo.piaoxingqiu.home.webview.hybird.HybridUrlHandler
import com.welrazo.piaoxingqiu.home.webview.hybird.WebCommonJs
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * Uses the WebContainer as the view and builds a WebModelImpl from the container's activity as the
 * model.
 */
@NBSInstrumented
class WebPresenter(activity: WebContainer) : BasePresenter2<WebContainer, WebModel>(activity, WebModelImpl(activity.activity)) {

    /**
     * Created on the first call to share() and reused after that, so its listener is attached only
     * once.
     */
    var shareDialog: AppShareDialog? = null

    /**
     * Title from the Bundle. While it is non-null it stays on screen and page titles are not
     * shown; while it is null, each title the page reports replaces it.
     */
    private var title: String? = null

    /**
     * 加载链接
     */
    var loadingURL: String? = null
    /**
     * 原始链接
     */
    var originalURL: String? = null
    /**
     * Latest title the WebView reported. When the page gave no share data, buildShareMessage uses
     * it as the fallback title and description.
     */
    var loadingTitle: String? = null
    /**
     * 是否支持分享
     */
    var supportShare: Boolean = false
    /**
     * 是否隐藏ToolBar
     */
    var hideToolbar: Boolean = false

    /**
     * Bridge object that page scripts call. It stays null until initWebView runs, and its shareEn
     * holds the share data the page sent.
     */
    var webCommonJs: WebCommonJs? = null

    /**
     * Set in initPayment. PaymentObserver calls it with !!, so a payment result that arrives
     * before initWebView would throw.
     */
    var libPay: LibPay? = null

    /**
     * Sends share messages to the chosen third-party target for the container's activity.
     */
    private var shareHelper: ShareHelper = ShareHelper(activity.activity)

    /**
     * Lazy, so the RxPermissions helper is built only when saveShareImage first asks for storage
     * access.
     */
    val rxPermissions by lazy {
        // The cast needs the container's activity to be a FragmentActivity, or the first save
        // throws ClassCastException.
        RxPermissions(activity.activity as FragmentActivity)
    }

    /**
     * loading() calls this just before the load, so the URL that is loaded carries the default
     * parameters but originalURL does not.
     */
    private fun appendDefaultParams(url: String?): String? {
        val context = this.uiView.activity!!
        return UrlParamsHelper.addDefaultParams(context,url)
    }
    /**
     * Sets up Alipay with the activity and WeChat Pay with the id and secret from AppManager. It
     * then registers PayResultListener, so Alipay results turn into PayEvents.
     */
    private fun initPayment(){
        libPay = LibPay()
        libPay!!.initAlipay(this.uiView.activity)
        libPay!!.initWeixin(this.context, AppManager.get().weixinAppId, AppManager.get().weixinAppSecret)
        libPay!!.setAlipayResultListener(PayResultListener())
    }

    /**
     * Webview的下载监听
     */
    private fun startDownload(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // Passes the download URL to any app that handles ACTION_VIEW. If no app matches or the
        // URI is bad, the error is logged and the download goes no further.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            this.uiView.activity.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.e(TAG, "" + e)
        }
    }

    /**
     * 是否包含会员和秒杀
     */
    private fun isMembershipOrSeckill(): Boolean {
        return !TextUtils.isEmpty(loadingURL) && (loadingURL!!.contains("membership") || loadingURL!!.contains("seckill"))
    }

    /**
     * 初始化数据，包含链接，标题，是否分享支持
     */
    private fun init(bundle: Bundle?) {
        // With a null bundle every field keeps its default: no URL, sharing off, toolbar shown.
        if (bundle == null) return
        this.loadingURL = bundle.getString(KEY_URL)
        this.title = bundle.getString(TITLE)
        uiView.setTitle(title ?: "")
        // Keeps the URL as it was passed in, before loading() adds parameters and before
        // onPageFinished overwrites loadingURL.
        this.originalURL = this.loadingURL

        // A query parameter takes priority over the Bundle. "…?supportShare=1" gives true even
        // when the Bundle int is 0, while "supportShare=true" gives false because only "1" counts.
        // With no parameter, a Bundle int of 1 gives true.
        val v = UriParse.from(this.originalURL).getQueryParameter(KEY_SUPPORT_SHARE)
        supportShare = if (v.isNullOrEmpty()) {
            bundle.getInt(KEY_SUPPORT_SHARE, 0) == 1
        } else {
            UriParse.from(loadingURL).getQueryParameter(KEY_SUPPORT_SHARE) == "1"
        }

        // Same rule for the hideNavigationBar parameter, which sets hideToolbar.
        val h = UriParse.from(loadingURL).getQueryParameter(KEY_HIDE_TOOLBAR)
        hideToolbar = if (h.isNullOrEmpty()) {
            bundle.getInt(KEY_HIDE_TOOLBAR, 0) == 1
        } else {
            UriParse.from(loadingURL).getQueryParameter(KEY_HIDE_TOOLBAR) == "1"
        }
    }

    private fun loadPayment(type: PaymentType?,transactionIds: JsonArray?){
        // The result goes to PaymentObserver, and no loading dialog is shown for this request.
        model!!.loadPay(type,transactionIds)
                .subscribe(PaymentObserver())

    }

    /**
     * 保存分享图片
     */
    private fun saveShareImage() {
        // Without share data from the page there is no bitmap to save, so it returns before asking
        // for permissions.
        val en = webCommonJs?.shareEn ?: return
        // RxPermissions emits a single Boolean for the whole request, true only when both storage
        // permissions are granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(object : Observer<Boolean> {
            override fun onComplete() {
                LogUtils.e("E", "onComplete")
            }

            override fun onError(e: Throwable) {
                LogUtils.e("E", "e:$e")
            }

            override fun onNext(t: Boolean) {
                LogUtils.e("E", "bool:$t")
                if (t) {
                    // The success toast shows only when the string returned by
                    // savePictureInStorage is non-empty. An empty result shows nothing.
                    if (!StringUtils.isEmpty(ScreenUtils.savePictureInStorage(uiView?.activity, en.bitmap)))
                        ToastUtils.show(uiView?.activity, getString(R.string.save_success))
                } else {
                    ToastUtils.show(uiView?.activity, getString(R.string.permission_tip))
                }
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    /**
     * Uses the page's shareEn when the bridge has one. Otherwise it uses the current URL, the
     * WebView title and a thumbnail of the app logo.
     */
    private fun buildShareMessage(): ShareMessage {
        var message = ShareWebpageMessage()
        var webView: WebView? = uiView?.webView
        val shareEn = webCommonJs?.shareEn
        if (shareEn != null) {
            message.description = shareEn.text
            message.title = shareEn.title
            // content wins over text, so the text set above is used only when content is null.
            message.description = shareEn.content ?: shareEn.text
            message.url = shareEn.url
            message.imageUrl = shareEn.imgUrl
            // The thumbnail is scaled to fit a 120 dp square.
            message.bitmap = BitmapHelper.extractThumbNail(shareEn.bitmap, dp2px(120), dp2px(120), false)
        } else {
            message.url = loadingURL
            if (webView != null) message.title = webView.title
            else message.title = loadingTitle ?: "乐演分享"
            message.description = loadingTitle ?: "乐演分享"
            // The logo is decoded only to make the thumbnail and is recycled right away, so the
            // message keeps just the scaled copy.
            val logo = NBSBitmapFactoryInstrumentation.decodeResource(uiView.activity.resources, R.drawable.app_logo)
            message.bitmap = BitmapHelper.extractThumbNail(logo, dp2px(120), dp2px(120), false)
            BitmapUtils.recycleBitmap(logo)
        }
        return message
    }

    /**
     * JS互调消息处理
     */
    fun handleJsBridgeMessage(message: JsBridgeMessage) {
        // With no WebView no message is handled, not even the close code 285.
        val webView: WebView = uiView?.webView ?: return
        // message.to picks the action, and codes not listed here are ignored.
        when (message.to) {
            282 -> {
                toPaymentOrder(message)
            }
            283 -> {
                share()
            }
            284 -> {
                shareSuccess(message)
            }
            285 -> {
                uiView.activity?.finish()
            }
            286 -> {
                if (webCommonJs != null) {
                    // The after-login URL is built from the current user id and phone number and
                    // loaded into the page, so the page gets the login state.
                    val url = webCommonJs!!.getAppLoginAfter(
                            AppManager.get().loginUserId,
                            AppManager.get().cellphone)
                    webView.loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                }
            }
        }
    }

    @SuppressLint("AddJavascriptInterface")
    fun initWebView(bundle: Bundle?) {
        init(bundle)
        // The toolbar is hidden when the flag is set or when the URL contains membership or
        // seckill. init must run first so the flag is already read.
        if (hideToolbar || isMembershipOrSeckill()) {
            uiView.hideToolbar(true)
        } else {
            uiView.hideToolbar(false)
        }
        val webView = uiView?.webView
        val client = object : WebViewClientAdapter() {

            override fun onPageFinished(view: WebView?,url: String?) {
                LogUtils.d(TAG,"onPageFinished:"+url)
                // Tracks the last finished page, so the fallback share uses the page being shown,
                // not the one first opened.
                loadingURL = url
                super.onPageFinished(view, url)

            }

            override fun onPageStarted(view: WebView?, url: String?,favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogUtils.d(TAG,"onPageStarted:"+url)
            }

            // In both overloads, true means HybridUrlHandler took the URL and the WebView does not
            // load it.
            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
                var url = request?.url.toString()
                if (!HybridUrlHandler.overrideUrlLoading(uiView.activity, url)) return super.shouldOverrideUrlLoading(webView, request)
                else return true
            }

            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                if (!HybridUrlHandler.overrideUrlLoading(uiView.activity, url)) return super.shouldOverrideUrlLoading(webView, url)
                else return true
            }
        }

        // The custom client is passed into the settings setup, so the WebView uses the client
        // defined above.
        AgentWebView.initWebSettings(webView, webViewClient = client)
        HomeTrackHelper.showUpWebView(webView)

        // Throws if the container has no WebView.
        webCommonJs = WebCommonJs(webView!!)
        initPayment()
        webCommonJs!!.commonCallBack = object : WebCommonJs.JsCallback {
            // Bridge calls arrive off the main thread, so WebView and Activity work is posted to
            // the UI thread.
            override fun back() {
                val activity = uiView?.activity ?: return
                activity.runOnUiThread { goBackOrFinish(webView, activity) }
            }

            private fun goBackOrFinish(webView: AgentWebView, activity: Activity) {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    activity.finish()
                }
            }

            override fun close() {
                val activity = uiView?.activity ?: return
                activity.runOnUiThread { finishActivity(activity) }
            }

            // The flag is inverted before it is passed to StatusBarHelper.compat.
            override fun setStatusBarLightMode(isLightMode: Boolean) {
                val activity = uiView.activity
                if (activity != null) {
                    activity.runOnUiThread { StatusBarHelper.compat(activity, !isLightMode) }
                }
            }

            override fun callBack(paymentType: PaymentType?, transactionIds: JsonArray?, orderId: String?) {
                // Needs both a payment type and an order id. The order id is stored on the model
                // before the payment request starts.
                if(paymentType==null||TextUtils.isEmpty(orderId))return
                (model as WebModel?)?.orderId = orderId
                loadPayment(paymentType,transactionIds)
            }


            override fun shareCallback(share: ShareEnum, msg: ShareMessage?) {
                LogUtils.e("WebPresenter", "thread name1:" + Thread.currentThread().name)
                shareOrSave(share, msg)
            }

            private fun finishActivity(activity: Activity) {
                activity.finish()
            }
        }
        // Exposes the bridge to page scripts as the global "nmw_android".
        webView.addJavascriptInterface(webCommonJs!!, "nmw_android")
        webView.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
                startDownload(url, userAgent, contentDisposition, mimetype, contentLength)
            }

        })
        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                LogUtils.d(TAG, consoleMessage?.message())
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
                LogUtils.d(TAG, "onJsPrompt:url=$url message:$message")
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                if (request == null) {
                    super.onPermissionRequest(request)
                    return
                }
                if (Build.VERSION.SDK_INT >= 21) {
                    request.grant(request.resources)
                }
            }

            override fun onProgressChanged(webView: WebView?, progress: Int) {
                super.onProgressChanged(webView, progress)
                // The WebView reports progress from 0 to 100, and it is forwarded unchanged.
                uiView.setProgressbar(progress)

            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (this@WebPresenter.title == null)
                    // Reads WebView.title instead of the callback's title argument.
                    uiView.setTitle(webView.title ?: "")
                loadingTitle = webView.title
            }
        }
    }

    /**
     * Adds the default parameters first. Then either HybridUrlHandler takes the URL and the
     * activity finishes with nothing loaded, or the page loads and the share flag is applied to
     * the view.
     */
    fun loading() {
        loadingURL = appendDefaultParams(loadingURL)
        LogUtils.d(TAG, "loadingURL:$loadingURL")
        if (HybridUrlHandler.handle(uiView.activity, loadingURL)) {
            uiView.activity.finish()
        } else {
            uiView?.webView?.apply {
                // A null URL loads an empty string.
                val url = loadingURL ?: ""
                loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(this, url)

            }
            uiView?.supportShare(supportShare)
        }

    }

    /**
     * Only RESULT_OK results are handled. Request code 2305 calls HybridUrlHandler again, and
     * every OK result is also passed to the Tencent share handler.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2305) {
                HybridUrlHandler.handle(uiView.activity)
            }
            ShareHelper.tencentOnActivityResultData(uiView.activity, requestCode, resultCode, data)
        }
    }

    /**
     * The callback is cleared so later script calls find none. The page's share bitmap is then
     * recycled, and failures in destroying the WebView are only logged.
     */
    override fun onDestory() {
        super.onDestory()
        webCommonJs?.apply {
            this.commonCallBack = null
            val shareEn = this.shareEn
            if (shareEn != null) {
                BitmapUtils.recycleBitmap(shareEn.bitmap)
            }
        }
        try {
            uiView?.webView?.destroy()
        } catch (e: Exception) {
            LogUtils.e(TAG, "close webview is failure")
        }

    }

    /**
     * 分享
     */
    fun share() {
        if (shareDialog == null) {
            shareDialog = AppShareDialog.newInstance(false)
            shareDialog!!.onShareListener = object : AppShareDialog.OnShareListener {
                override fun onShare(share: ShareEnum) {
                    shareOrSave(share, buildShareMessage())
                }
            }
        }
        // Runs the page's share-info script before the dialog opens, so the page can fill shareEn
        // through the bridge. Without webCommonJs an empty URL is loaded.
        uiView?.webView?.apply {
            val url = webCommonJs?.appShareInfoJs() ?: ""
            loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(this, url)
        }
        shareDialog!!.show(uiView.activityFragmentManager)
    }

    /**
     * Writes the channel into shareEn.shareWay before sharing, so a later appShareAfterJs can
     * report it. SAVE saves the image instead, and other values are ignored.
     */
    fun shareOrSave(share: ShareEnum, msg: ShareMessage?) {
        val en = webCommonJs?.shareEn
        LogUtils.e("WebPresenter", "thread name2:" + Thread.currentThread().name)

        when (share) {
            ShareEnum.SINA -> {
                en?.shareWay = "SinaWeibo"
                shareHelper.share(share, msg)
            }
            ShareEnum.QQ -> {
                en?.shareWay = "QQSession"
                shareHelper.share(share, msg)
            }
            ShareEnum.ZONE -> {
                en?.shareWay = "QQZone"
                shareHelper.share(share, msg)
            }
            ShareEnum.WEIXIN -> {
                en?.shareWay = "WXSession"
                shareHelper.share(share, msg)
            }
            ShareEnum.WEIXIN_CYCLE -> {
                en?.shareWay = "WXTimeLine"
                shareHelper.share(share, msg)
            }
            ShareEnum.SAVE -> saveShareImage()
            else -> {
            }
        }

    }

    /**
     * argv1 replaces shareWay. The after-share script runs only when it is non-empty.
     */
    fun shareSuccess(messsage: JsBridgeMessage) {
        val webView = uiView?.webView ?: return
        webCommonJs?.apply {
            this.shareEn?.shareWay = messsage.argv1
            val json = this.appShareAfterJs()
            if (StringUtils.isNotEmpty(json)) {
                webView.loadUrl(json!!)
                SensorsDataAutoTrackHelper.loadUrl2(webView, json)
            }
        }
    }

    /**
     * Shows the loading dialog, and each OrderObserver callback hides it again.
     */
    fun toPaymentOrder(messsage: JsBridgeMessage) {
        showLoadingDialog()
        model!!.loadingOrderDetailByTransOID(messsage.argv1)
                .subscribe(OrderObserver())

    }

    /**
     * 200 posts a successful PayEvent. 300 only shows a toast and posts no event. 400 and any
     * other code post a failed PayEvent.
     */
    inner class PayResultListener : IAlipayPayResultListener {
        override fun checkMessage(msg: String) {
            // Any check message is treated as a failed payment.
            ToastUtils.show("检查结果为：$msg")
            EventBus.getDefault().post(PayEvent(PaymentType.ALIPAY_APP, false))
        }

        override fun onResult(paySource: String, payResult: Int) {
            val context = this@WebPresenter.context

            when (payResult) {
                200 -> {
                    EventBus.getDefault().post(PayEvent(PaymentType.ALIPAY_APP, true))
                    NMWTrackDataApi.onUmengEvent(context, "payment_alipay_success")
                }
                300 -> {
                    try {
                        ToastUtils.show("支付确认中")
                    } catch (e: Exception) {

                    }
                }
                400 -> {
                    try {
                        EventBus.getDefault().post(PayEvent(PaymentType.ALIPAY_APP, false))
                        NMWTrackDataApi.onUmengEvent(AppDelegate.application, "payment_alipay_failure")
                        ToastUtils.show("支付失败")
                    } catch (e: Exception) {

                    }

                }
                else -> {
                    NMWTrackDataApi.onUmengEvent(context, "payment_alipay_failure")
                    EventBus.getDefault().post(PayEvent(PaymentType.ALIPAY_APP, false))
                }
            }

        }

    }

    inner class OrderObserver: BaseResultObserver<OrderEn>() {

        override fun onError(e: Throwable) {
            hideLoadingDialog()
        }

        /**
         * Instead of an error, the user is told that the order was created and can be found in
         * their order list.
         */
        override fun onResultFailed(statusCode: Int, comments: String?) {
            hideLoadingDialog()
            ToastUtils.show(uiView.activity, "订单已创建成功，请去我的订单查看")
        }

        override fun onResultSuccess(data: OrderEn?) {
            hideLoadingDialog()
            PaymentRequestEn(data).from = PaymentFromEnum.H5
            // Opens the payment popup for the order id through the Flutter router.
            FlutterRouterUtils.toOrderPayPopup(data?.orderId,context)
        }
    }

    inner class PaymentObserver : BaseResultObserver<PaymentEn>() {

        override fun onError(e: Throwable) {
            // Both errors only show a toast and post no PayEvent, so no one waiting on PayEvents
            // is told.
            ToastUtils.show("支付信息获取失败")
        }

        override fun onResultFailed(statusCode: Int, comments: String?) {
            ToastUtils.show(comments ?: "支付信息获取失败")
        }

        override fun onResultSuccess(data: PaymentEn?) {
            // If data or payOptions is null, nothing happens.
            data?.payOptions?.apply { libPay!!.invokePayment(this)}
        }
    }

    /**
     * These keys are shared by the Bundle and the URL query that init reads.
     */
    companion object {
        const val TAG = "WebPresenter"
        const val KEY_URL = "url"
        const val TITLE = "title"
        const val KEY_SUPPORT_SHARE = "supportShare"
        const val KEY_HIDE_TOOLBAR = "hideNavigationBar"

        const val REQUEST_LOGIN_CODE = 100
        const val REQUEST_SHARE_CODE = 101

        /**
         * Sets only the URL extra, so the title, share and toolbar settings can then come only
         * from the URL's query parameters.
         */
        fun openActivity(context: Context?, url: String?) {
            if (context == null) return
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(KEY_URL, url)
            context.startActivity(intent)
        }
    }
}
