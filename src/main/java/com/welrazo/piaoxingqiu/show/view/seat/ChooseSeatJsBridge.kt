package com.welrazo.piaoxingqiu.show.view.seat

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * The object the seat page calls as nmw_android. The page calls on the web view's bridge thread;
 * the calls are handed to the callback on the main thread.
 */
class ChooseSeatJsBridge(private var webView: WebView?) {
    private var callback: ChooseSeatJsCallback? = null
    private val handler = Handler(Looper.getMainLooper())

    fun setChooseSeatJsCallback(callback: ChooseSeatJsCallback?) {
        this.callback = callback
    }

    @JavascriptInterface
    fun goBack() {
        handler.post { callback?.goBack() }
    }

    @JavascriptInterface
    fun confirmTickets(data: String?) {
        handler.post { callback?.confirmTickets(data) }
    }

    /** Asks the page to pick the first free seats itself (the QA environment's shortcut). */
    fun autoSelectSeat() {
        webView?.evaluateJavascript("window.autoSelectSeat && autoSelectSeat()", null)
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)
        callback = null
        webView = null
    }
}
