/*
 * Holds one API reply envelope: a status code, display texts, a mode that says how to present
 * them, the payload and optional pagination.
 */
package com.welrazo.piaoxingqiu.app.network

import com.welrazo.piaoxingqiu.app.entity.api.PageEn
import java.io.Serializable

class ApiResponse<T> : Serializable {
    var statusCode = 0
    var actText: String? = null
    /**
     * Takes one of the companion constants, NONE by default.
     */
    var mode = NONE
    var subComments: String? = null
    var iconUrl: String? = null
    /**
     * Reads never give null, because a missing value reads as an empty string.
     */
    var comments: String? = null
        get() = field ?: ""
    var data: T? = null
    var pagination: PageEn? = null
        private set

    companion object {
        const val NONE = 0
        const val TOAST = 1
        const val ALERT = 2
        const val LOGIN = 3
        const val REDIRECT = 4
        const val WAITING = 5
        const val WHITE_BOARD = 6
        const val POP_WINDOW = 7
    }

    /**
     * Only status 200 counts as success. Any other code, including other 2xx codes, gives false.
     */
    val isSuccess: Boolean
        get() = statusCode == 200
}
