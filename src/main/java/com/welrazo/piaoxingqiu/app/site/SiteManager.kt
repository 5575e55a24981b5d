/*
 * Keeps the user's current city site and a short list of recently chosen cities, saving both under
 * the "nmw-site" shared preferences. The lazy companion singleton builds it, and construction
 * loads the history and then restores the saved current site from its JSON. A manual pick goes
 * through selectAndSaveCitySite and a location result through selectAndSaveSiteByGps. Both call
 * applySite, which persists the site, notifies the listener and posts a SiteChangeEvent. The
 * currentSite getter falls back first to the saved city_id and city_name and then to a default
 * site. It records in siteIsDefault whether that default was used, and the GPS path reads this
 * flag.
 */
package com.welrazo.piaoxingqiu.app.site

import android.content.Context
import com.weltavan.android.utility.utils.StringUtils
import com.weltavan.android.utility.utils.app.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.AppHelper
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.entity.api.SiteEn
import com.welrazo.piaoxingqiu.app.track.AgreementTracker
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.LinkedList

@NBSInstrumented
class SiteManager private constructor() {

    @Volatile
    var currentSite: SiteEn? = null
        get() {
            // When the field is empty, it is rebuilt from the separate city_id and city_name keys,
            // which applySite writes next to the full JSON; this needs a non-empty city_id.
            if (field == null) {
                val sp = AppDelegate.getApplication().getSharedPreferences("nmw-site", Context.MODE_PRIVATE)
                val cityId = sp.getString("city_id", null)
                if (StringUtils.isNotEmpty(cityId)) {
                    field = SiteEn()
                    field!!.setCityId(cityId)
                    field!!.cityName = sp.getString("city_name", "")
                }
            }
            // The default site is returned but not stored in the field, so siteIsDefault stays
            // true and each read builds a new default until a site is assigned.
            val site = field ?: createDefaultSite()
            siteIsDefault = field == null
            // The site name properties are registered on every read of currentSite, not only when
            // the site changes.
            AgreementTracker.registerSiteNameProperties(AppDelegate.getApplication(), site)
            return site
        }

    var locationCityId: String? = null

    @Volatile
    private var siteIsDefault = false

    private var siteChangeListener: SiteChangeListener? = null

    /**
     * Mirrors cityHistory keyed by city id, so duplicate checks and removals by id need no list
     * scan; both must be changed together.
     */
    private val cityMap = HashMap<String, SiteEn>()
    /**
     * 最近选择过的城市
     *
     * @return list
     */
    val cityHistory: MutableList<SiteEn> = LinkedList()

    /**
     * With plan B enabled the default is 全国 with id ALL; otherwise it is 上海 with id 3101.
     */
    private fun createDefaultSite(): SiteEn {
        val site = SiteEn()
        if (AppManager.get().propertiesEn.isEnablePlanB) {
            site.cityName = "全国"
            site.setCityId("ALL")
        } else {
            site.cityName = "上海"
            site.setCityId("3101")
        }
        return site
    }

    init {
        loadCityHistory()
        restoreCurrentSite()
    }

    /**
     * This assigns the field directly from the current_address JSON, so the getter's city_id
     * fallback runs only when that key is missing or fails to parse.
     */
    private fun restoreCurrentSite() {
        val sp = AppHelper.getContext().getSharedPreferences("nmw-site", Context.MODE_PRIVATE)
        val json = sp.getString("current_address", null)
        if (json != null) {
            try {
                val jsonObject = JSONObject(json)
                currentSite = SiteEn.parseJsonObject(jsonObject)
            } catch (ignore: Exception) {

            }
        }
    }

    fun destroyLocation() {
        LocationManager.getInstance().onDestroy()
    }

    private fun loadCityHistory() {
        val sp = AppHelper.getContext().getSharedPreferences("nmw-site", Context.MODE_PRIVATE)
        // A missing key leaves the history empty, and so does invalid JSON after it is logged.
        val json = sp.getString("cityHistory", null) ?: return
        var jsonArray: JSONArray? = null
        try {
            jsonArray = JSONArray(json)
        } catch (e: JSONException) {
            LogUtils.e("Exception", e.message)
        }

        if (jsonArray == null) {
            return
        }
        val size = jsonArray.length()
        for (i in 0 until size) {
            try {
                val jCity = jsonArray.getJSONObject(i)
                val city = SiteEn.parseJsonObject(jCity)
                // Entries that fail to parse, or whose city id is already in cityMap, are skipped,
                // so the first occurrence of each id wins.
                if (city != null && !cityMap.containsKey(city.getCityId()) && cityHistory.size <= 3) {
                    cityMap[city.getCityId()] = city
                    cityHistory.add(city)
                }
            } catch (ignore: Exception) {
            }

        }
    }

    private fun applySite(siteEn: SiteEn) {
        currentSite = siteEn
        val sp = AppHelper.getContext().getSharedPreferences("nmw-site", Context.MODE_PRIVATE)
        val edit = sp.edit()
        val jsonEl = siteEn.jsonObject
        // JSONObject values go through the instrumentation toString, and any other value through
        // its own toString.
        val json = if (jsonEl !is JSONObject) jsonEl.toString() else NBSJSONObjectInstrumentation.toString(jsonEl)
        edit.putString("current_address", json)
        edit.putString("city_id", currentSite!!.getCityId())
        edit.putString("city_name", currentSite!!.cityName)
        edit.apply()
        // The listener is called before the EventBus post, and both see the site that has just
        // been stored.
        if (siteChangeListener != null) {
            siteChangeListener!!.onSiteChange(currentSite)
        }

        EventBus.getDefault().post(SiteChangeEvent(currentSite!!))
    }

    private fun saveCityHistory(cityHistory: List<SiteEn>) {
        val sp = AppHelper.getContext().getSharedPreferences("nmw-site", Context.MODE_PRIVATE)
        val edit = sp.edit()

        val array = JSONArray()
        for (siteEn in cityHistory) {
            array.put(siteEn.jsonObject)
        }
        edit.putString("cityHistory", NBSJSONArrayInstrumentation.toString(array))
        edit.apply()
    }

    fun selectAndSaveCitySite(site: SiteEn?): Boolean {
        if (site == null) {
            return false
        }
        // Choosing the city that is already current returns false, with no tracking, no save and
        // no event.
        if (currentSite != null) {
            if (currentSite!!.getCityId() == site.getCityId()) {
                return false
            }
        }
        AgreementTracker.trackSelectSite(AppDelegate.getApplication(), site.getCityId())
        applySite(site)
        // Example: history [A, B, C] and D is picked, so D is appended, A is removed from the
        // front and [B, C, D] is saved. Picking B again leaves the order unchanged, because B is
        // already in cityMap.
        if (!cityMap.containsKey(site.getCityId())) {
            cityMap[site.getCityId()] = site
            cityHistory.add(site)
            while (cityHistory.size > 3) {
                val remove = cityHistory.removeAt(0)
                cityMap.remove(remove.getCityId())
            }
            saveCityHistory(cityHistory)
        }
        return true
    }

    fun selectAndSaveSiteByGps(site: SiteEn?) {
        if (site == null) {
            return
        }
        // A GPS result is applied only when no site is chosen yet (default site) or the current
        // site has an empty cityId, so an existing selection is never overwritten.
        if (currentSite != null && !siteIsDefault) {
            if (StringUtils.isNotEmpty(currentSite!!.getCityId())) {
                return
            }
        }
        // A GPS site is stored and announced but not added to cityHistory, and no selection is
        // tracked.
        applySite(site)
    }

    companion object {

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls build one
         * SiteManager.
         */
        private val instanceLazy = lazy { SiteManager() }

        @JvmStatic
        val instance: SiteManager
            get() = instanceLazy.value

        /** [instance], for callers that ask for it as a function. */
        @JvmStatic
        @JvmName("obtainInstance")
        fun getInstance(): SiteManager = instanceLazy.value
    }
}
