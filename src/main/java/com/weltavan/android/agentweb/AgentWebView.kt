package com.weltavan.android.agentweb

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.File

/**
 * The app's web view: tells an [OnScrollListener] how the page scrolls, and sets pages up the same
 * way everywhere through [initWebSettings].
 */
open class AgentWebView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    WebView(context!!, attrs) {

    interface OnScrollListener {
        /** The page is scrolled back to its top. */
        fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int)

        fun onScroll(dx: Int, dy: Int)
    }

    private var onScrollListener: OnScrollListener? = null

    fun setOnScrollListener(listener: OnScrollListener?) {
        onScrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollListener?.apply {
            onScroll(l - oldl, t - oldt)
            if (t == 0) onPageTop(l, t, oldl, oldt)
        }
    }

    companion object {
        /**
         * Turns on JavaScript and DOM storage, fits the page to the screen without zoom, and installs
         * the page client: [middlewareWebClient] if given, else [webViewClient], else a plain one.
         * [cacheDir] names a folder under the app's cache for the page databases.
         */
        @SuppressLint("SetJavaScriptEnabled")
        @JvmStatic
        @JvmOverloads
        fun initWebSettings(
            webView: WebView?,
            cacheDir: String? = null,
            webViewClient: WebViewClient? = null,
            middlewareWebClient: MiddlewareWebClientBase? = null
        ) {
            if (webView == null) return
            val settings = webView.settings
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(false)
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            settings.textZoom = 100
            settings.mediaPlaybackRequiresUserGesture = false
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.allowFileAccess = false
            if (!cacheDir.isNullOrEmpty()) {
                val dir = File(webView.context.cacheDir, cacheDir)
                dir.mkdirs()
                @Suppress("DEPRECATION")
                settings.databasePath = dir.absolutePath
            }
            webView.webViewClient = middlewareWebClient ?: webViewClient ?: WebViewClient()
        }
    }
}
