/*
 * Holds one hot-selling show whose fields are read-only outside the class. It turns the price and
 * poster URL into display values through helper objects, and copies tracking fields into a
 * JSONObject. A private bit flag stores two per-item markers: bit 0x01 means last in list and bit
 * 0x02 means exposure recorded.
 */
package com.welrazo.piaoxingqiu.show.entity.api

import android.net.Uri
import com.welrazo.piaoxingqiu.app.entity.api.PriceVO
import com.welrazo.piaoxingqiu.app.helper.PosterImageHelper
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import org.json.JSONObject
import java.io.Serializable

/**
 *
 * 热销演出 实体
 */
class HotBuyingShowEn : Serializable {

    var cityName: String? = null
        private set
    var showId: String? = null
        private set
    var showName: String? = null
        private set
    var latestShowTime: String? = null
        private set
    private var priceInfo: PriceVO? = null
    var priceUnit: String? = null
        private set
    /**
     * The getter turns a null URL into an empty string, so both poster URI properties always pass
     * a non-null value.
     */
    var posterUrl: String? = null
        get() = field ?: ""
        private set
    var venueName: String? = null
        private set
    var saleTime: Long = 0
        private set

    var isFree: Boolean = false

    /**
     * Marked transient, so Java serialization skips it and a deserialized copy starts with both
     * bits cleared.
     */
    @Transient
    private var flag: Int = 0

    /**
     * 是否是列表中的最后一个
     */
    val isIndexLast: Boolean
        get() = 1 == flag and 0x01

    @Throws(Exception::class)
    fun mergeTrackBaseInfo(jsonObject: JSONObject) {
        jsonObject.put("showOID", showId)
        jsonObject.put("showName", showName)
        jsonObject.put("latestShowTime", latestShowTime)
    }

    /**
     * Writes the base keys first, then the venue under both "venue" and "venueName"; put replaces
     * any earlier value for the same key.
     */
    @Throws(Exception::class)
    fun mergeTrackDetailInfo(jsonObject: JSONObject) {
        mergeTrackBaseInfo(jsonObject)
        jsonObject.put("venue", venueName)
        jsonObject.put("venueName", venueName)
        jsonObject.put("showOID", showId)
        jsonObject.put("showName", showName)
        jsonObject.put("latestShowTime", latestShowTime)
    }

    /**
     * 是否已经记录曝光事件
     */
    val isRecordExposure: Boolean
        get() = 2 == flag and 0x02

    fun getPriceWithSymbol(): CharSequence {
        return PriceHelper.getDisplayPrice(priceInfo, isFree = this.isFree)
    }

    val normalPosterUri: Uri?
        get() = PosterImageHelper.getPosterUri(posterUrl, PosterImageHelper.POSTER.NORMAL)

    val posterURI: Uri?
        get() = PosterImageHelper.getPosterUri(posterUrl, PosterImageHelper.POSTER.ORIGIN)

    fun setIndexLast() {
        flag = flag or 0x01
    }

    fun setRecordExposure() {
        flag = flag or 0x02
    }

    /**
     * Clears only bit 0x01; for example, flag 3 becomes 2, so the exposure marker is kept.
     */
    fun clearIndexLast() {
        flag = flag and 0x01.inv()
    }

}
