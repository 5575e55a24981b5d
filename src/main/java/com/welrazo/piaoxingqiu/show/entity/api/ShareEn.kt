/*
 * Holds share content: text, a link, an image URL and two poster colors. The color getters fall
 * back to the color_undefined string resource when unset, and getShareImageUrl returns an empty
 * string instead of null.
 */
package com.welrazo.piaoxingqiu.show.entity.api

import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.ext.getString
import java.io.Serializable

class ShareEn : Serializable {
    var title: String? = null
    var subTitle: String? = null
    var shareUrl: String? = null
    private var shareImageUrl: String? = null
    private val posterURL: String?
        get() = shareImageUrl
    var posterStartColor: String? = null
        get() = field ?: getString(R.string.color_undefined)
        private set
    var posterEndColor: String? = null
        get() = field ?: getString(R.string.color_undefined)
        private set

    fun getShareImageUrl(): String {
        return posterURL ?: ""
    }
}
