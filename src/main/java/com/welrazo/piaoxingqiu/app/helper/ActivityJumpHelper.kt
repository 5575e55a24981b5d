package com.welrazo.piaoxingqiu.app.helper

import android.content.Context
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.entity.api.BannerEn
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import org.json.JSONObject

/**
 * Opens what a banner points to (its navigateUrl, through the router) and tracks the click.
 */
object ActivityJumpHelper {
    private const val TAG = "ActivityJumpHelper"

    /** True when the banner's page was opened; false without a context or link, or when no route took it. */
    @JvmStatic
    fun toActivity(context: Context?, bannerEn: BannerEn?): Boolean {
        val url = bannerEn?.navigateUrl
        if (context == null || bannerEn == null || url.isNullOrEmpty()) return false
        val opened = RouteHelper.build(url).go(context).isSuccess
        if (opened) {
            try {
                val properties = JSONObject()
                bannerEn.mergeTrackInfo(properties)
                properties.put("duration", bannerEn.duration)
                properties.put("fromPage", bannerEn.fromPage)
                NMWTrackDataApi.track(context, "click_banner", properties)
            } catch (e: Exception) {
                LogUtils.e(TAG, "track", e)
            }
        }
        return opened
    }
}
