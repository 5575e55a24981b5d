/*
 * Holds one server reply: a status code, a message, an optional payload and pagination, where
 * success means status code 200.
 */
package com.welrazo.piaoxingqiu.app.network2

import com.welrazo.piaoxingqiu.app.entity.api.PageEn as Pagination

import java.io.Serializable

class ApiResponse<T> : Serializable {

    var statusCode: Int = 0
    var comments: String? = null
        get() = if (field == null) "" else field

    var data: T? = null
    var pagination: Pagination? = null
        private set

    val isSuccess: Boolean
        get() = statusCode == 200

    val isSuccessWithData: Boolean
        get() = isSuccess && data != null
}
