/*
 * Holds an upcoming reserved order for a show and derives display flags and strings from it. Its
 * order ids drive both the joined id string and whether the reminder is shown at all. The reserve
 * time reads as zero when absent, which hides it. Track data and the poster link are built from
 * fields that can only be set inside the class.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.net.Uri
import com.welrazo.piaoxingqiu.app.helper.PosterImageHelper
import org.json.JSONObject
import java.io.Serializable

/**
 * 临近预约订单
 */
class ApproachingOrderEn : Serializable {
    companion object {
        /**
         * Every field of the returned instance is null, so isShowApproaching is false and
         * orderIdString is empty.
         */
        fun getEmptyApproachingOrder(): ApproachingOrderEn {
            return ApproachingOrderEn()
        }
    }

    var orderIds: List<String>? = null
        private set
    var showName: String? = null
        private set
    var showId: String? = null
        private set
    var sessionId: String? = null
        private set
    var venueName: String? = null
        private set
    private var showTime: String? = null
    var showBeginReserveTimeMillis: Long? = null
        get() = field ?: 0
        private set
    var showBeginIntroSuffix: String? = null
        private set
    var deliverMethod: String? = null
        private set
    private var posterUrl: String? = null

    /**
     * 临近预约订单id具体字符串（多个orderId用 "," 连接）
     */
    val orderIdString: String
        get() {
            if (orderIds.isNullOrEmpty()) {
                return ""
            }
            val orderIds = orderIds ?: return ""
            // For example, ids ["a", "b"] give "a,b".
            return orderIds.joinToString(separator = ",")
        }

    /**
     * 显示临近预约信息
     */
    val isShowApproaching: Boolean
        get() = if (orderIds.isNullOrEmpty()) {
            false
        } else {
            true
        }

    /**
     * 标识是否显示预约时间，数据处理为空，预约时间置0则标识不显示
     */
    val isShowBeginReserveTime: Boolean
        get() = (showBeginReserveTimeMillis ?: 0) > 0


    /**
     * 获取海报通用头链接
     */
    val normalPosterUri: Uri
        get() = PosterImageHelper.getPosterUri(posterUrl, PosterImageHelper.POSTER.NORMAL)

    /**
     * The orderId value is the list's own toString, such as "[a, b]", not the comma-joined
     * orderIdString; when a value is null, org.json's put removes that key rather than storing it.
     */
    fun mergeTrackInfo(jsonObject: JSONObject) {
        jsonObject.put("orderId", orderIds?.toString())
        jsonObject.put("showName", showName)
        jsonObject.put("showOID", showId)
        jsonObject.put("showTime", showTime)
        jsonObject.put("postUrl", posterUrl)
    }
}
