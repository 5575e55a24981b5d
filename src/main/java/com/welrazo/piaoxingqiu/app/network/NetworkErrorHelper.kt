package com.welrazo.piaoxingqiu.app.network

import com.welrazo.piaoxingqiu.app.network2.ResponseCodes

/**
 * Tells apart the kinds of failed answers for the error pages.
 */
object NetworkErrorHelper {
    /** The server limited the request (too many requests); the page shows the limit error. */
    @JvmStatic
    fun isLimitResponse(statusCode: Int): Boolean = ResponseCodes.isHttpLimitCode(statusCode)
}
