package com.welrazo.piaoxingqiu.app.helper

import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.AppDelegate
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Tracking events of the show filters (filter buttons, the filter dialog) and of going back to
 * the top of a list.
 */
object FilterTrackHelper {
    private const val TAG = "FilterTrackHelper"

    /** A filter button above a list was tapped. */
    fun clickFilterBtn(typeName: String?, type: String?) {
        track("click_filter_btn") {
            put("filterTypeName", typeName)
            put("filterType", type)
        }
    }

    /** A choice was tapped in the filter dialog. */
    fun clickFilterType(typeName: String?, type: String?, title: String?) {
        track("click_filter_type") {
            put("filterTypeName", typeName)
            put("filterType", type)
            put("filterValue", title)
        }
    }

    fun clickFilterClose() {
        track("click_filter_close") {}
    }

    /** The filter dialog was reset while these dates (epoch ms, 0 for none) were chosen. */
    fun clickFilterClear(startDate: Long, endDate: Long) {
        track("click_filter_clear") {
            put("startDate", day(startDate))
            put("endDate", day(endDate))
        }
    }

    /** A list went back to its top from this page of results. */
    fun trackClickBackTop(pageName: String?, page: Int) {
        track("click_back_top") {
            put("pageName", pageName)
            put("page", page)
        }
    }

    private fun day(time: Long): String? =
        if (time > 0) SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time)) else null

    private inline fun track(event: String, fill: JSONObject.() -> Unit) {
        try {
            NMWTrackDataApi.track(AppDelegate.getApplication(), event, JSONObject().apply(fill))
        } catch (e: Exception) {
            LogUtils.e(TAG, event, e)
        }
    }
}
