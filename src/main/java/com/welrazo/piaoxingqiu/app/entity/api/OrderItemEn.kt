/*
 * Order line item read from JSON, with show, session, venue and poster data. Gson fills the fields
 * directly, including the alternate keys. The getters then derive display values: the session name
 * takes the place of the show time, and poster links are built by PosterImageHelper from a
 * non-null URL.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.net.Uri
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.welrazo.piaoxingqiu.app.helper.PosterImageHelper
import java.io.Serializable
import java.math.BigDecimal

class OrderItemEn : Serializable {
    /**
     * Accepts any of the three keys, so payloads that name the id differently all map here.
     */
    @SerializedName(value = "showSessionOID", alternate = ["showSessionId", "sessionId"])
    var showSessionId: String? = null
    val briefSessionTime: String? = null
    var showName: String? = null
        set(showName) {
            // Kotlin assignments of null or "" are ignored, so an earlier name survives; Gson
            // writes the field directly and skips this guard.
            if (TextUtils.isEmpty(showName)) {
                return
            }
            field = showName
        }
    var showTime: String? = null
        get() = if (!TextUtils.isEmpty(sessionName)) {
            sessionName
        } else field

    val posterURL: String? = null
    /**
     * Maps a null posterURL to "" so the helper calls never get null.
     */
    private val showPosterUrl: String
        get() = posterURL ?: ""

    val posterUri: Uri
        get() = PosterImageHelper.getPosterUri(showPosterUrl, PosterImageHelper.POSTER.NORMAL)

    val posterUrl: String
        get() = PosterImageHelper.getPosterUrl(showPosterUrl, PosterImageHelper.POSTER.NORMAL)
    @SerializedName(value = "showOID", alternate = ["showId"])
    val showId: String? = null
    val cityName: String? = null
    val itemType: String? = null
    val permanent: Boolean = false
    val showBeginTime: Double? = null
    val showEndTime: Double? = null
    val unit: String? = null
    val venueAddress: String? = null
    @SerializedName(value = "venueOID", alternate = ["venueId"])
    val venueId: String? = null
    val venueLat: String? = null
    val venueLng: String? = null
    val venueName: String? = null
    var orderItemId: String? = null
    var qty: Int? = 0
    private var sessionName: String? = null
    fun setSessionName(sessionName: String?) {
        this.sessionName = sessionName
    }
    var originalPrice: BigDecimal? = null
}
