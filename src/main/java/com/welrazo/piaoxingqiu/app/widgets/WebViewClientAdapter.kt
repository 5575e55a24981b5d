package com.welrazo.piaoxingqiu.app.widgets

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.weltavan.android.agentweb.MiddlewareWebClientBase

/**
 * The app's base WebViewClient: web links (http, https, about, data, file) load in the WebView;
 * any other link (tel:, mailto:, another app's scheme) is handed to the system, and is dropped
 * when nothing can open it. It can be handed to AgentWebView.initWebSettings as the client or as
 * the middleware client.
 */
open class WebViewClientAdapter : MiddlewareWebClientBase() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        openOutside(view, request?.url)

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        openOutside(view, url?.let { Uri.parse(it) })

    private fun openOutside(view: WebView?, uri: Uri?): Boolean {
        if (uri == null) return false
        if (uri.scheme?.lowercase() in WEB_SCHEMES) return false
        val context = view?.context ?: return true
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // nothing on the device opens this link
        }
        return true
    }

    companion object {
        private val WEB_SCHEMES = setOf("http", "https", "about", "data", "file", "javascript", null)
    }
}
