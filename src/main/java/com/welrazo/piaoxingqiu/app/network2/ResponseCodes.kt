package com.welrazo.piaoxingqiu.app.network2

/**
 * The `statusCode`s of the server's envelope that the app treats on their own.
 */
object ResponseCodes {
    const val SUCCESS = 200

    /** The access token sent is missing or no longer valid. */
    const val LOGIN_REQUIRED = 401

    /** Too many requests: the server limits the caller, who may retry after a delay. */
    const val HTTP_LIMIT = 429

    /** The server answers with an error that is shown in the error dialog. */
    const val ERROR_DIALOG = 533

    @JvmStatic
    fun isHttpLimitCode(code: Int): Boolean = code == HTTP_LIMIT

    @JvmStatic
    fun isHttpLimit(code: Int): Boolean = isHttpLimitCode(code)
}
