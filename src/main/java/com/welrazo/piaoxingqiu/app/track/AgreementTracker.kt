package com.welrazo.piaoxingqiu.app.track

import android.content.Context
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.api.SiteEn
import org.json.JSONObject

/**
 * App-wide tracking events: the agreement dialog, sharing, the chosen city, page display.
 * Failures to build an event are logged and the event is dropped.
 */
object AgreementTracker {
    private const val TAG = "AgreementTracker"

    /** The agreement dialog was shown; names are the agreements it listed. */
    fun displayAgreementDialog(names: String?) {
        track(AppDelegate.getApplication(), "display_agreement_dialog") { put("agreementName", names) }
    }

    /** The agreement dialog was answered. */
    fun clickAgreementSubmit(agree: Boolean) {
        track(AppDelegate.getApplication(), "click_agreement_submit") { put("agree", agree) }
    }

    fun clickShareCancel() {
        track(AppDelegate.getApplication(), "click_share_cancel") {}
    }

    /** A share went through. */
    fun trackShare(context: Context?) {
        track(context ?: AppDelegate.getApplication(), "share_success") {}
    }

    /** The user picked a city. */
    fun trackSelectSite(context: Context?, cityId: String?) {
        track(context, "select_site") { put("siteOID", cityId) }
    }

    /** Every later event carries the current city. */
    fun registerSiteNameProperties(context: Context?, site: SiteEn?) {
        if (site == null) return
        try {
            val properties = JSONObject()
            site.mergeTrackInfo(properties)
            NMWTrackDataApi.registerSensorDataSuperProperties(context, properties)
        } catch (e: Exception) {
            LogUtils.e(TAG, "registerSiteNameProperties", e)
        }
    }

    /** A page was shown, with the properties the caller gathered. */
    fun trackDisplayPage(properties: JSONObject?) {
        NMWTrackDataApi.track(AppDelegate.getApplication(), "display_page", properties)
    }

    private inline fun track(context: Context?, event: String, fill: JSONObject.() -> Unit) {
        try {
            NMWTrackDataApi.track(context, event, JSONObject().apply(fill))
        } catch (e: Exception) {
            LogUtils.e(TAG, event, e)
        }
    }
}
