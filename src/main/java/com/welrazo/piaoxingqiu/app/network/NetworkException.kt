/*
 * Wraps a failed API reply's status code, message, mode and extra texts as an exception. The
 * message is also passed to Exception.
 */
package com.welrazo.piaoxingqiu.app.network

/**
 * mode defaults to 0, the same value as ApiResponse.NONE.
 */
class NetworkException(
    private val code: Int,
    private val msg: String?,
    private val mode: Int = 0,
    private val actText: String? = null,
    private val subComments: String? = null
) : Exception(msg) {

    fun getCode(): Int {
        return code
    }

    fun getMsg(): String? {
        return msg
    }

    fun getMode(): Int {
        return mode
    }

    /**
     * Each read makes a new Throwable whose message is "Code:" plus the code, such as Code:401,
     * rather than returning a stored cause.
     */
    @get:Synchronized
    override val cause: Throwable
        get() = Throwable("Code:$code")

    fun getActText(): String? {
        return actText
    }

    fun getSubComments(): String? {
        return subComments
    }
}
