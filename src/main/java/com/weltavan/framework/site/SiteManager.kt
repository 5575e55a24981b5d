/*
 * Tracks the selected city site and a short history of chosen cities, stored as JSON in the
 * "nmw-site" SharedPreferences file. Construction loads the history and then the last saved site.
 * getCurrentSite falls back to the stored city_id and city_name, then to a default, and reports
 * the result to SiteTracker. User choices go through selectAndSaveCitySite, which updates the
 * site, the history and the listener; GPS sites apply only when no site with a cityId is stored.
 */
package com.weltavan.framework.site

import android.content.Context
import com.weltavan.framework.App
import com.weltavan.framework.entity.SiteEn
import location.LocationHelper
import location.SiteChangeListener
import location.SiteProvider
import com.weltavan.android.utility.utils.app.LogUtils as LogUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import track.SiteTracker
import java.util.LinkedList

class SiteManager : SiteProvider {

    companion object {
        @JvmStatic
        val instance: SiteManager by lazy { SiteManager() }
    }

    /**
     * Index of cityHistory by cityId, used to skip duplicates; selectAndSaveCitySite and
     * loadCityHistory add and remove entries here together with the list.
     */
    private val cityById: MutableMap<String, SiteEn> = hashMapOf()

    private val cityHistory: MutableList<SiteEn> = LinkedList()

    @Volatile
    private var currentSite: SiteEn? = null

    private var locationCityId: String? = null

    private var siteChangeListener: SiteChangeListener? = null

    init {
        loadCityHistory()
        loadCurrentSite()
    }

    private fun createDefaultSite(): SiteEn {
        val siteEn = SiteEn()
        siteEn.cityName = "上海"
        siteEn.cityId = "3101"
        return siteEn
    }

    /**
     * Reads the full JSON copy written by saveCurrentSite; data that can't be parsed leaves
     * currentSite null, so getCurrentSite falls back to city_id and city_name.
     */
    private fun loadCurrentSite() {
        val sharedPreferences = App.getApplication().getSharedPreferences("nmw-site", Context.MODE_PRIVATE)
        val currentAddress = sharedPreferences.getString("current_address", null)
        if (currentAddress != null) {
            try {
                val jsonObject = JSONObject(currentAddress)
                setCurrentSite(SiteEn.parseJsonObject(jsonObject))
            } catch (e: Exception) {
                // 数据无法解析时忽略
            }

        }
    }

    private fun loadCityHistory() {
        val sharedPreferences = App.getApplication().getSharedPreferences("nmw-site", Context.MODE_PRIVATE)
        val cityHistoryString = sharedPreferences.getString("cityHistory", null) ?: return
        var jsonArray : JSONArray? = null
        try {
            jsonArray = JSONArray(cityHistoryString)
        } catch (e: JSONException) {
            LogUtil.e("Exception", e.message)
        }
        if(jsonArray == null){
            return
        }
        for (i in 0 until jsonArray.length()) {
            try {
                val jsonObject = jsonArray.getJSONObject(i)
                val cityEn = SiteEn.parseJsonObject(jsonObject) ?: continue
                // The size check runs before each add, so sizes 0 to 3 all pass and up to four
                // entries can load; for duplicate cityIds the first one is kept.
                if (!cityById.containsKey(cityEn!!.cityId)&& cityHistory.size<=3) {
                    cityById[cityEn!!.cityId] = cityEn
                    cityHistory.add(cityEn)
                }
            } catch (e: Exception) {
                // 单条数据无法解析时跳过
            }

        }
    }

    override fun getCurrentSite(): SiteEn? {
        // Used when no JSON site was loaded; an empty cityId counts as absent.
        if (currentSite == null) {
            val sharedPreferences = App.getApplication().getSharedPreferences("nmw-site", Context.MODE_PRIVATE)
            val cityId = sharedPreferences.getString("city_id", null)
            if (cityId != null && cityId.length != 0) {
                currentSite = SiteEn()
                currentSite?.cityId = cityId
                currentSite?.cityName = sharedPreferences.getString("city_name", "")
            }
        }
        // The default site is returned but never stored, so each call made without a saved site
        // builds a new one.
        val siteEn = currentSite ?: createDefaultSite()
        SiteTracker.registerSiteNameProperties(App.getApplication(),siteEn)
        return siteEn
    }

    override fun getLocationCityId(): String? = locationCityId

    fun saveCurrentSite(site: SiteEn) {
        currentSite = site
        val sharedPreferences = App.getApplication()
            .getSharedPreferences("nmw-site", Context.MODE_PRIVATE)
        // currentSite was just set to site, so getCurrentSite returns it here; each call also
        // re-registers the SiteTracker properties.
        sharedPreferences.edit()
            .putString("current_address", site.jsonObject.toString())
            .putString("city_id", getCurrentSite()!!.cityId)
            .putString("city_name", getCurrentSite()!!.cityName)
            .apply()
        siteChangeListener?.onSiteChange(getCurrentSite())
    }

    fun destroyLocation(){
        LocationHelper.getInstance().onDestroy()
    }

    fun getCityHistory(): MutableList<SiteEn> {
        return cityHistory
    }


    fun saveCityHistory(cityHistory: MutableList<SiteEn>) {
        val sharedPreferences = App.getApplication().getSharedPreferences("nmw-site", Context.MODE_PRIVATE)
        val jsonArray = JSONArray()
        for (value in cityHistory) {
            val jsonObject = value.jsonObject
            jsonArray.put(jsonObject)
        }
        sharedPreferences.edit().putString("cityHistory", jsonArray.toString()).apply()
    }

    override fun selectAndSaveCitySite(siteEn: SiteEn?): Boolean {
        if (siteEn == null) {
            return false
        }
        // getCurrentSite never returns null, so this check always runs; choosing the current
        // cityId again returns false without tracking or saving.
        if (getCurrentSite() != null) {
            val currentCityId = getCurrentSite()!!.cityId
            if (currentCityId == siteEn.cityId) {
                return false
            }
        }
        SiteTracker.trackSelectSite(App.getApplication(), siteEn.cityId)
        saveCurrentSite(siteEn)
        if (!cityById.containsKey(siteEn.cityId)) {
            cityById[siteEn.cityId] = siteEn
            cityHistory.add(siteEn)
            // Trims the oldest entry: with history [A,B,C], choosing D appends it and then removes
            // A, leaving [B,C,D]. A city already in the history is not moved.
            while (cityHistory.size > 3 ){
                val removeCity = cityHistory.removeAt(0)
                cityById.remove(removeCity.cityId)
            }
            saveCityHistory(cityHistory)
        }
        return true

    }

    fun selectAndSaveSiteByGps(site: SiteEn?) {
        if (site == null) {
            return
        }
        // The GPS site is saved only when no site is stored or the stored site's cityId is empty.
        getCurrentSite()
        val storedSite = currentSite
        if (storedSite != null) {
            val currentCityId = storedSite.cityId
            if (currentCityId.length > 0) {
                return
            }
        }
        saveCurrentSite(site)
    }

    /**
     * Sets only the in-memory site, with no persistence and no listener call, unlike
     * saveCurrentSite.
     */
    fun setCurrentSite(site: SiteEn?) {
        currentSite = site
    }

    override fun setLocationCityId(cityId: String?) {
        locationCityId = cityId
    }
}
