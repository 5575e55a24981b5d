package com.welrazo.piaoxingqiu.home.helper

import android.content.Context
import android.webkit.WebView
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.api.BannerEn
import com.welrazo.piaoxingqiu.app.entity.api.SiteEn
import org.json.JSONObject

/**
 * Tracking events of the home screens and the loading ad. Failures to build an event are logged
 * and the event is dropped.
 */
object HomeTrackHelper {
    private const val TAG = "HomeTrackHelper"

    /** A banner (e.g. the loading ad) was shown. */
    fun trackDisplayBanner(bannerEn: BannerEn?) {
        track(AppDelegate.getApplication(), "display_banner") { bannerEn?.mergeTrackInfo(this) }
    }

    /** The loading ad was skipped, after bannerEn.duration ms. */
    fun trackJump(context: Context?, bannerEn: BannerEn?) {
        track(context, "click_skip_ad") {
            bannerEn?.mergeTrackInfo(this)
            put("duration", bannerEn?.duration)
            put("fromPage", bannerEn?.fromPage)
        }
    }

    /**
     * A home floor item stayed in view for duration ms; a banner adds its own facts, any other
     * item its kind.
     */
    fun trackDisplayFloor(item: Any?, duration: Long) {
        track(AppDelegate.getApplication(), "display_floor") {
            if (item is BannerEn) item.mergeTrackInfo(this) else put("floorItem", item?.javaClass?.simpleName)
            put("duration", duration)
        }
    }

    fun trackSearchShowBox(context: Context?) {
        track(context, "click_search_box") { put("fromPage", "home") }
    }

    fun clickSiteCity(context: Context?, site: SiteEn?) {
        track(context, "click_site_city") { site?.mergeTrackInfo(this) }
    }

    fun trackShowListShowEntrance(context: Context?, categoryCode: String?) {
        NMWTrackDataApi.registerSensorDataSuperProperties(context, "showEntrance", categoryCode ?: "")
    }

    /** Shows opened from now on count as entered from this home floor and room. */
    fun registerHomeShowEntranceProperties(context: Context?, floorTitle: String?, roomTitle: String?) {
        NMWTrackDataApi.registerSensorDataSuperProperties(context, "showEntrance", listOfNotNull(floorTitle, roomTitle).joinToString("-"))
    }

    fun showUpWebView(webView: WebView?) {
        NMWTrackDataApi.showUpWebView(webView)
    }

    private inline fun track(context: Context?, event: String, fill: JSONObject.() -> Unit) {
        try {
            NMWTrackDataApi.track(context ?: AppDelegate.getApplication(), event, JSONObject().apply(fill))
        } catch (e: Exception) {
            LogUtils.e(TAG, event, e)
        }
    }
}
