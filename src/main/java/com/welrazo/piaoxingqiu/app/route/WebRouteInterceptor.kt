package com.welrazo.piaoxingqiu.app.route

import android.os.Bundle
import com.chenenyu.router.RouteInterceptor
import com.chenenyu.router.RouteResponse
import com.chenenyu.router.Router
import com.welrazo.piaoxingqiu.app.route.helper.RouteBuilder

/**
 * Guards the web page: its "url" goes on to the page when it is an http(s) link (or missing, which
 * the page reports itself). Any other link handed to the web page is an app route, so that route is
 * opened instead, with the other extras, and the web page is not.
 */
class WebRouteInterceptor : RouteInterceptor {
    override fun intercept(chain: RouteInterceptor.Chain): RouteResponse {
        val extras = chain.request.extras
        val url = extras.getString(RouteBuilder.KEY_URL)
        if (url.isNullOrEmpty() || RouteBuilder.isWebUrl(url)) {
            return chain.process()
        }
        val rest = Bundle(extras)
        rest.remove(RouteBuilder.KEY_URL)
        rest.remove(Router.RAW_URI)
        RouteBuilder.build(url).with(rest).go(chain.context)
        return chain.intercept()
    }
}
