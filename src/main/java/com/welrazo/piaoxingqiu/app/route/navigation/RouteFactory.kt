package com.welrazo.piaoxingqiu.app.route.navigation

import com.chenenyu.router.IRouter
import com.welrazo.piaoxingqiu.app.route.helper.RouteBuilder

/**
 * Starts a route from a link; the same as [RouteBuilder.build].
 */
object RouteFactory {
    @JvmStatic
    fun build(url: String?): IRouter = RouteBuilder.build(url)
}
