package com.welrazo.piaoxingqiu.home.webview.hybird

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.chenenyu.router.RouteStatus
import com.chenenyu.router.Router
import com.weltavan.android.utility.utils.app.LogUtils

/**
 * Links a web page hands to the app. Web links (http, https) stay in the page; a link that names
 * one of the app's routes (`app://show_detail?showId=1`, or the route name) opens that screen;
 * any other scheme (tel:, mailto:, weixin:, alipays:, ...) goes to the app that handles it.
 */
object HybridUrlHandler {
    const val TAG = "HybridUrlHandler"

    /** Request code of a route opened from a page; its result comes back to the web screen. */
    const val REQUEST_CODE = 2305

    private val PAGE_SCHEMES = setOf("http", "https", "file", "about", "data", "javascript", "blob")

    /** A link whose route sent the user to login first; opened again once login returns. */
    private var pendingUrl: String? = null

    /**
     * A link clicked inside the page: true when it was opened outside the page.
     */
    fun overrideUrlLoading(activity: Activity?, url: String?): Boolean {
        if (activity == null || url.isNullOrEmpty() || isPageUrl(url)) return false
        return open(activity, url)
    }

    /**
     * The link a web screen is about to load: true when it is not a page and was opened outside
     * (the web screen then closes).
     */
    fun handle(activity: Activity?, url: String?): Boolean = overrideUrlLoading(activity, url)

    /** Login came back: opens the link that waited for it. */
    fun handle(activity: Activity?) {
        val url = pendingUrl ?: return
        pendingUrl = null
        overrideUrlLoading(activity, url)
    }

    /**
     * A link clicked in a show's detail text: web links open in the web screen instead of the
     * text, other links as [overrideUrlLoading].
     */
    fun overrideUrlLoadingForShowDetail(activity: Activity?, url: String?): Boolean {
        if (activity == null || url.isNullOrEmpty()) return false
        val scheme = Uri.parse(url).scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            Router.build(WEB_ROUTE).with(KEY_URL, url).go(activity)
            return true
        }
        return overrideUrlLoading(activity, url)
    }

    private fun isPageUrl(url: String): Boolean = Uri.parse(url).scheme?.lowercase() in PAGE_SCHEMES

    private fun open(activity: Activity, url: String): Boolean {
        val status = Router.build(url).requestCode(REQUEST_CODE).go(activity).status
        if (status == RouteStatus.INTERCEPTED) pendingUrl = url
        if (status == RouteStatus.SUCCEED || status == RouteStatus.INTERCEPTED) return true
        return try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } catch (e: ActivityNotFoundException) {
            LogUtils.e(TAG, "no app opens $url")
            true
        }
    }

    private const val WEB_ROUTE = "web"
    private const val KEY_URL = "url"
}
