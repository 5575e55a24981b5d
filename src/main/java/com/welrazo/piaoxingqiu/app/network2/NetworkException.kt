/*
 * An exception that carries a numeric code; each read of cause builds a new Throwable naming that
 * code.
 */
package com.welrazo.piaoxingqiu.app.network2

class NetworkException(val code: Int, msg: String?) : Exception(msg) {

    override val cause: Throwable
        @Synchronized get() = Throwable("Code:$code")
}
