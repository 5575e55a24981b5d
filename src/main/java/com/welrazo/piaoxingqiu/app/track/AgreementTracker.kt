package com.welrazo.piaoxingqiu.app.track

import android.content.Context
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.welrazo.piaoxingqiu.app.entity.api.SiteEn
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
}
