/*
 * Holds share text and poster data. The raw poster URL comes from the JSON key shareImageUrl and
 * goes through PosterImageHelper with the ORIGIN option on each read. The two color methods turn
 * optional color strings into ARGB ints. When a string is null, empty or unparsable, they fall
 * back to the color_undefined resource resolved through BaseApp.instance.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.graphics.Color
import android.text.TextUtils

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.google.gson.annotations.SerializedName
import com.welrazo.piaoxingqiu.app.BaseApp
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.helper.PosterImageHelper

import java.io.Serializable

class ShareEn : Serializable {
    var title: String? = null
    var subTitle: String? = null
    var shareUrl: String? = null
    // raw poster url as delivered by the server
    @SerializedName("shareImageUrl")
    private val posterURL: String? = null
    /**
     * Worked out on every access and never stored.
     */
    val shareImageUrl: String
        get() = PosterImageHelper.getPosterUrl(posterURL, PosterImageHelper.POSTER.ORIGIN)

    val posterEndColor: String? = null
    val posterStartColor: String? = null

    @ColorInt
    fun getPosterEndColor_2(): Int {
        // For example, "#FF0000" parses to opaque red 0xFFFF0000. A string parseColor cannot read
        // makes it throw, and the catch returns the fallback.
        return if (TextUtils.isEmpty(posterEndColor)) {
            ContextCompat.getColor(BaseApp.instance, R.color.color_undefined)
        } else try {
            Color.parseColor(posterEndColor)
        } catch (e: Exception) {
            ContextCompat.getColor(BaseApp.instance, R.color.color_undefined)
        }
    }

    @ColorInt
    fun getPosterStartColor_2(): Int {
        // Follows the same fallback rules as getPosterEndColor_2, applied to posterStartColor.
        return if (TextUtils.isEmpty(posterStartColor)) {
            ContextCompat.getColor(BaseApp.instance, R.color.color_undefined)
        } else try {
            Color.parseColor(posterStartColor)
        } catch (e: Exception) {
            ContextCompat.getColor(BaseApp.instance, R.color.color_undefined)
        }
    }
}
