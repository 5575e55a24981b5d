/*
 * Holds one banner's display and navigation data, with private setters for its server-side
 * identity fields. The target checks return true only when navigateUrl is empty, so a direct link
 * takes precedence over the banner type. getPosterUrl percent-encodes only the last path segment
 * of the poster address before cleaning it. parseColor falls back to one fixed color when the
 * input is empty or cannot be parsed.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.graphics.Color
import android.util.Log
import com.google.gson.annotations.SerializedName
import com.weltavan.android.common.annotation.DoNotStrip
import com.weltavan.android.utility.utils.StringUtils
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import org.json.JSONObject
import java.io.Serializable
import java.net.URLEncoder

@DoNotStrip
open class BannerEn : Serializable {
    var index = 0

    /**
     * Time between carousel slides.
     */
    var duration: Long = 0 // 轮播间隔时间
    var bannerName: String? = null
    var bannerType: String? = null
    var bannerCategory: String? = null
    var fromPage: String? = null

    var bannerUrl: String? = null
    var navigateUrl: String? = null //导流跳转链接

    var mediaType: String? = null
        private set
    var bannerId: String? = null
        private set
    var description: String? = null
        private set
    @SerializedName("show_type")
    var showType: TypeEn? = null   //演出类型
        private set

    fun getPosterUrl(): String {
        var url: String? = null
        try {
            if (!StringUtils.isEmpty(posterUrl)) {
                // With no slash, lastIndexOf returns -1, so head is empty and end is the whole
                // string.
                var head: String = posterUrl!!.substring(0, posterUrl!!.lastIndexOf("/") + 1)
                var end: String = posterUrl!!.substring(posterUrl!!.lastIndexOf("/") + 1)
                head += URLEncoder.encode(end, "UTF-8")
                url = head
            } else {
                url = null
            }
        } catch (e: Exception) {
            url = posterUrl
        }
        return ScreenUtils.getCleanImageUrl(url)
    }

    private var posterUrl: String? = null

    companion object {
        const val TAG = "BannerEn"

        /**
         * A null or empty input, and any string Color.parseColor rejects, both give the same
         * fallback color instead of an exception.
         */
        fun parseColor(color: String?): Int {
            var color = color
            if (StringUtils.isEmpty(color)) {
                color = "#95949D"
            }
            try {
                return Color.parseColor(color)
            } catch (e: Exception) {
                Log.e("", "", e)
                return Color.parseColor("#95949D")
            }

        }
    }

    /**
     * 是否跳转到演出详情
     */
    val isToShowDetail: Boolean
        get() = navigateUrl.isNullOrEmpty() && "SHOW_DETAIL" == bannerType

    /**
     * 是否跳转到web
     */
    val isToWeb: Boolean
        get() = navigateUrl.isNullOrEmpty() && "H5" == bannerType

    /**
     * 是否跳转到网络搜索
     */
    val isToSearch: Boolean
        get() = navigateUrl.isNullOrEmpty() && "SEARCH" == bannerType

    /**
     * 是否跳转到分类推荐
     */
    val isToCategory: Boolean
        get() = navigateUrl.isNullOrEmpty() && "CATEGORY" == bannerType

    /**
     * The bannerUrl key gets navigateUrl, not the bannerUrl field.
     */
    fun mergeTrackInfo(jsonObject: JSONObject) {
        jsonObject.put("bannerOID", bannerId)
        jsonObject.put("bannerName", bannerName)
        jsonObject.put("bannerType_displayName", bannerType)
        jsonObject.put("bannerCategory_displayName", bannerCategory)
        jsonObject.put("bannerUrl", navigateUrl)
        jsonObject.put("postUrl", posterUrl)
    }

}
