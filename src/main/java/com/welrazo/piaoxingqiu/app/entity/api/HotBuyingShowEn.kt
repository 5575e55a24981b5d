/*
 * Holds one featured home-page show and two flag bits that are not serialized: bit 0 marks the
 * last item in its list, and bit 1 marks that its exposure was recorded. The merge methods copy
 * show fields into a JSON tracking payload. Poster URIs are built from posterUrl through
 * PosterImageHelper.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.net.Uri
import com.welrazo.piaoxingqiu.app.helper.PosterImageHelper
import java.io.Serializable
import java.math.BigDecimal
import org.json.JSONObject

/**
 * 首页爆款优选
 */
class HotBuyingShowEn : Serializable {
    /**
     * bit0: 是否此列表的最后一个元素; bit1: 是否已记录曝光
     */
    @Transient
    private var flag: Int = 0


    fun isIndexLast(): Boolean {
        // Tests bit 0 only, so a flag of 3 (both bits set) still returns true here.
        return flag and (1 shl 0) == 1 shl 0
    }

    fun setIndexLast() {
        flag = flag or (1 shl 0);
    }

    fun clearIndexLast() {
        // Clears only bit 0 and keeps the exposure bit, so a flag of 3 becomes 2.
        flag = flag and (1 shl 0).inv();
    }

    /** 记录埋点 */
    fun isRecordExposure(): Boolean {
        return flag and (1 shl 1) == 1 shl 1
    }

    fun setRecordExposure() {
        // Nothing here clears bit 1, so once this is set it stays set for this instance.
        flag = flag or (1 shl 1);
    }

    /** "showOID": 演出ID
    "showName": 演出名称
    "latestShowTime": 演出时间
    */
    fun mergeTrackBaseInfo(jsonObject: JSONObject) {
        jsonObject.put("showOID", showId)
        jsonObject.put("showName", showName)
        jsonObject.put("latestShowTime", latestShowTime)
    }

    fun mergeTrackDetailInfo(jsonObject: JSONObject) {
        mergeTrackBaseInfo(jsonObject)
        jsonObject.put("venue", venueName);
        jsonObject.put("venueName", venueName)

        jsonObject.put("showOID", showId)
        jsonObject.put("showName", showName)
        jsonObject.put("latestShowTime", latestShowTime)
    }

    /** 图片url */
    val posterUrl: String? = null
        get() = field ?: ""

    /**
     * Asks for the ORIGIN size, while normalPosterUri asks for NORMAL. The posterUrl getter turns
     * a null field into an empty string before the helper sees it.
     */
    fun getPosterURI(): Uri? {
        return PosterImageHelper.getPosterUri(posterUrl, PosterImageHelper.POSTER.ORIGIN)
    }

    val normalPosterUri: Uri?
        get() = PosterImageHelper.getPosterUri(posterUrl, PosterImageHelper.POSTER.NORMAL)

    /** 演出id */
    val showId: String? = null

    /** 演出名称 */
    val showName: String? = null

    /** 演出地的城市名称 */
    val cityName: String? = null

    /** 演出场馆名称 */
    val venueName: String? = null

    /** 最近的一场演出时间(展示的时间) */
    val latestShowTime: String? = null

    /** 售卖时间，timestamp */
    val saleTime: Long = 0

    /** 是否免费演出 */
    var isFree = false

    /** 演出单价 */
    val price: BigDecimal? = null

    /** 价格单位 */
    val priceUnit: String? = null
}
