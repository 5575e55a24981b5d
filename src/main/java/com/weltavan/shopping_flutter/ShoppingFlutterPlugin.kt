/*
 * Runs JavaScript sent from Flutter inside one hidden WebView, which is created when the plugin
 * attaches to the engine and destroyed when it detaches. Channel arguments go through JsonHelper
 * into a JsBridgeParam. "callJs" evaluates its js at once, while "injectJs" waits until a blank
 * page has loaded. The first waiting call installs PageLoadClient and loads that blank page, and
 * its onPageFinished drains pendingCallbacks and sets pageLoaded, so later injections run
 * directly. Replies go back to Flutter through Result.success.
 */
package com.weltavan.shopping_flutter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.util.Base64
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params.JsBridgeParam
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import hook.WebChromeClientHook
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/** ShoppingFlutterPlugin */
class ShoppingFlutterPlugin : FlutterPlugin, MethodCallHandler {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private lateinit var methodChannel: MethodChannel
    private lateinit var applicationContext: Context

    @SuppressLint("StaticFieldLeak")
    private lateinit var webview: WebView

    /**
     * PageLoadClient sets this after the queued callbacks have run, and whenPageLoaded reads it to
     * choose between running a callback now and queueing it.
     */
    private var pageLoaded = false

    /** Callbacks waiting for the first blank page to finish loading. */
    private val pendingCallbacks = mutableListOf<()->Unit>()

    companion object {
        private const val TAG = "JsBridgeChannel"
        // Logs the WebView's result string and sends it back to Flutter unchanged.
        private fun logJsResult(resultCallback: Result?, result: String?){
            Log.e(TAG, "js result:$result")
            resultCallback?.success(result)
        }
    }

    /**
     * Runs the script at once without checking pageLoaded; a null context or null js returns
     * without replying to Flutter.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun evaluateJs(context: Context?, js: String?, resultCallback: Result?){
        if (context == null) return
        if (js == null) return
        try {
            // The result reaches the callback as a string and is passed on through logJsResult.
            webview?.evaluateJavascript("javascript:$js") { result ->
                logJsResult(resultCallback, result)
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message ?: "")
        }
    }

    /**
     * The script is deferred through whenPageLoaded, so the reply comes only after the blank page
     * has finished loading; a null file returns without replying.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun injectJsFile(jsFile: String?, resultCallback: Result?) {
       if (jsFile == null) return
       Log.e(TAG, "injectJs jsFile length:${jsFile.length}")
       try {
            whenPageLoaded{
                webview?.evaluateJavascript(jsFile, EvalResultCallback(resultCallback))
            }
       } catch(e: Exception) {
            Log.e(TAG, e.message ?: "")
       }
    }

    /**
     * Example: three injections arrive before loading ends. The first sees size 1 and starts the
     * load, the other two see sizes 2 and 3 and return, and all three later run in the order they
     * arrived.
     */
    private fun whenPageLoaded(callback: ()->Unit) {
        if (pageLoaded) {
            callback()
        } else {
            // Every pending callback is kept; only the first call sets the client and loads the page.
            pendingCallbacks.add(callback)
            if (pendingCallbacks.size > 1) return
            // This lambda is what drains the queue once the page has finished loading.
            webview?.webViewClient = PageLoadClient({ runPendingCallbacks() }, this)
            val data = """<html>
                    <body>
                   </body>
                    </html>"""
            // loadData is told the content is base64, so the markup is encoded to match.
            val base64Data = Base64.encodeToString(data.toByteArray(), Base64.DEFAULT)
            JSHookAop.loadData(webview, base64Data, "text/html", "base64")
            webview?.loadData(base64Data, "text/html", "base64")
        }
    }

    private fun runPendingCallbacks() {
        // The list is copied and then cleared, so the callbacks run over the copy while the live
        // list is already empty.
        val callbacks = pendingCallbacks.toList()
        pendingCallbacks.clear()
        callbacks.forEach { it() }
    }


    /**
     * The WebView is built on the application context, which is why its field carries the
     * StaticFieldLeak suppression.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel = MethodChannel(flutterPluginBinding.binaryMessenger, "flutter.channel.shopping.js.bridge")
        methodChannel.setMethodCallHandler(this)
        applicationContext = flutterPluginBinding.applicationContext
        webview = WebView(applicationContext)
        Log.e(TAG, "onAttachedToEngine")
        webview.settings?.apply {
            builtInZoomControls = true // 设置显示缩放按钮
            setSupportZoom(true)//设置支持缩放
            javaScriptEnabled = true//设置可以使用Js

        }
        // The page-load client is installed later, by whenPageLoaded.
        webview.webChromeClient = JsWebChromeClient()
    }

    /**
     * Callbacks still in the queue are not run here.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel.setMethodCallHandler(null)
        webview.destroy()
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        // The arguments are turned into JSON and read back as a JsBridgeParam; when that yields no
        // js, the handlers below return without replying.
        val argumentStr = JsonHelper.convertObject2String(call.arguments)
        val jsParams = JsonHelper.convertString2Object(argumentStr, JsBridgeParam::class.java)
        if (call.method == "callJs") {
            evaluateJs(applicationContext, jsParams?.js, result)
        } else if (call.method == "injectJs") {
            injectJsFile(jsParams?.js, result)
        } else {
            result.notImplemented()
        }
    }

    /**
     * Every override except onPageFinished only logs.
     */
    class PageLoadClient(private val callback: ()->Unit, private val plugin: ShoppingFlutterPlugin) : WebViewClient() {
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            Log.e(TAG, "injectJs onLoadResource $url")
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            Log.e(TAG, "injectJs onPageFinished $url")
            // pageLoaded is still false while the queued callbacks run.
            callback()
            plugin.pageLoaded = true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.e(TAG, "injectJs onPageStarted $url")
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            Log.e(TAG, "injectJs onReceivedError $error")
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            Log.e(TAG, "injectJs onReceivedHttpError $errorResponse")
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            super.onReceivedSslError(view, handler, error)
            Log.e(TAG, "injectJs onReceivedSslError $error")
        }
    }

    class JsWebChromeClient : WebChromeClient(){
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            // Console output is logged, and the return value comes from the default handling.
            Log.e(TAG, "consoleMessage ${consoleMessage?.message()}")
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Progress is passed to WebChromeClientHook with this client before the default
            // handling runs.
            WebChromeClientHook.onProgressChanged(this, view, newProgress)
            super.onProgressChanged(view, newProgress)
        }
    }

    class EvalResultCallback(private val resultCallback: Result?) : ValueCallback<String>{
        override fun onReceiveValue(value: String?) {
            // A null evaluation result is sent as the string "true", so an injectJs reply is never
            // null.
            resultCallback?.success(value ?: "true")
        }
    }
}
