/*
 * Holds one date notice whose title and content come from the JSON keys displayMessage and remark.
 * isDelay matches code against "DELAY" ignoring case, so "delay" counts and a null code gives
 * false.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DateDelayItemEn : Serializable {
    var code: String? = null
        private set(value) {
            field = value
        }

    @SerializedName("displayMessage")
    var title: String? = null
        private set

    @SerializedName("remark")
    var content: String? = null
        private set

    var priority: Int = 0
        private set(value) {
            field = value
        }

    fun isDelay(): Boolean =
            "DELAY".equals(code, true)
}
