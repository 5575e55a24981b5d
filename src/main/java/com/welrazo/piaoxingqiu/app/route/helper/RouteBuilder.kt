package com.welrazo.piaoxingqiu.app.route.helper

import com.chenenyu.router.IRouter
import com.chenenyu.router.Router

/**
 * Starts a route from a link the app was given (a banner, a notice, a page): an http(s) link
 * opens the web page with it as "url"; anything else (a route name, or scheme://route?query) goes
 * to the Router as it is.
 */
object RouteBuilder {
    const val WEB_ROUTE = "web"
    const val KEY_URL = "url"

    @JvmStatic
    fun build(url: String?): IRouter {
        if (isWebUrl(url)) {
            return Router.build(WEB_ROUTE).with(KEY_URL, url)
        }
        return Router.build(url)
    }

    @JvmStatic
    fun isWebUrl(url: String?): Boolean =
        url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))
}
