package com.welrazo.piaoxingqiu.app.track

import android.content.Context
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.api.SiteEn
import com.welrazo.piaoxingqiu.app.entity.internal.IOrderItemPost
import org.json.JSONObject

/**
 * The app's analytics events and properties.
 */
object AgreementTracker {
    /** Every event from now on carries the current city (siteOID, siteCityName). */
    @JvmStatic
    fun registerSiteNameProperties(context: Context, site: SiteEn) {
        val properties = JSONObject()
        site.mergeTrackInfo(properties)
        NMWTrackDataApi.registerSensorDataSuperProperties(context, properties)
    }

    /** The user chose the city [cityId]. */
    @JvmStatic
    fun trackSelectSite(context: Context, cityId: String?) {
        NMWTrackDataApi.track(context, "select_site", JSONObject().put("siteOID", cityId))
    }

    /** The agreement dialog was shown; names are the agreements it listed. */
    @JvmStatic
    fun displayAgreementDialog(names: String?) {
        NMWTrackDataApi.track(AppDelegate.getApplication(), "display_agreement_dialog", JSONObject().put("agreementName", names))
    }

    /** The agreement dialog was answered. */
    @JvmStatic
    fun clickAgreementSubmit(agree: Boolean) {
        NMWTrackDataApi.track(AppDelegate.getApplication(), "click_agreement_submit", JSONObject().put("agree", agree))
    }

    @JvmStatic
    fun clickShareCancel() {
        NMWTrackDataApi.track(AppDelegate.getApplication(), "click_share_cancel", JSONObject())
    }

    /** A share went through. */
    @JvmStatic
    fun trackShare(context: Context?) {
        NMWTrackDataApi.track(context ?: AppDelegate.getApplication(), "share_success", JSONObject())
    }

    /** A page was shown, with the properties the caller gathered. */
    @JvmStatic
    fun trackDisplayPage(properties: JSONObject?) {
        NMWTrackDataApi.track(AppDelegate.getApplication(), "display_page", properties)
    }

    /** Adds the show's base facts (id, type, name, status, times, city) to an event. */
    @JvmStatic
    fun mergeShowBaseInfo(json: JSONObject, showEn: ShowEn?) {
        showEn?.mergeTrackBaseInfo(json)
    }

    /** Adds the tickets being bought (session, seat plan, count, price) to an event. */
    @JvmStatic
    fun mergeTicketInfo(json: JSONObject, orderItemPost: IOrderItemPost?) {
        orderItemPost?.mergeTrackTicketInfo(json)
    }
}
