package com.welrazo.piaoxingqiu.home.helper

import android.content.Context
import android.webkit.WebView
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.api.BannerEn
import com.welrazo.piaoxingqiu.app.entity.api.HomeCategoryEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.api.SiteEn
import com.welrazo.piaoxingqiu.home.entity.api.FloorBean
import com.welrazo.piaoxingqiu.home.entity.api.FloorRoom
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

    /** An item of a home floor was tapped; [grab]: on its buy button. */
    fun trackHomeItemClick(context: Context?, floor: FloorBean, grab: Boolean = false) {
        track(context, "click_home_item") {
            put("floorTitle", floor.title)
            put("roomTitle", floor.curRoom.title)
            put("grab", grab)
        }
    }

    /** A floor's "more" was tapped. */
    fun trackHomeFloorClick(context: Context?, floor: FloorBean) {
        track(context, "click_home_floor") { put("floorTitle", floor.title) }
    }

    /** A tab floor's room "more" was tapped. */
    fun trackHomeRoomClick(context: Context?, room: FloorRoom) {
        track(context, "click_home_room") {
            put("floorTitle", room.localFloorTitle)
            put("roomTitle", room.title)
        }
    }

    /** A home category was chosen, by a tab tap or a swipe. */
    fun trackClickShowType(context: Context?, category: HomeCategoryEn, fromPage: String, isClick: Boolean) {
        track(context, "click_show_type") {
            put("categoryName", category.categoryName)
            put("fromPage", fromPage)
            put("isClick", isClick)
        }
    }

    fun trackClickMarketShow(context: Context?, show: ShowEn) {
        track(context, "click_market_show") {
            put("showId", show.getShowId())
            put("showName", show.showName)
        }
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
