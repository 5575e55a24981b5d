package com.welrazo.piaoxingqiu.app.entity

import android.content.Context
import com.welrazo.piaoxingqiu.app.AppHelper
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.entity.api.PropertiesEn
import com.welrazo.piaoxingqiu.app.helper.JsonHelper

/**
 * Settles the settings (PropertiesEn) the app runs with. Settings fetched from the server are
 * stored and used; without them, those stored on an earlier run; without those, the defaults.
 */
class PropertiesResolver(private val cloudPropertiesEn: PropertiesEn?) {

    fun getCurrPropertiesEn(): PropertiesEn? {
        val prefs = AppHelper.context.getSharedPreferences(AppManager.SHARE_PREFRENCE_NAME, Context.MODE_PRIVATE)
        if (cloudPropertiesEn != null) {
            prefs.edit().putString(KEY_PROPERTIES, cloudPropertiesEn.toJsonString()).apply()
            return cloudPropertiesEn
        }
        return JsonHelper.convertString2Object(prefs.getString(KEY_PROPERTIES, null), PropertiesEn::class.java)
            ?: PropertiesEn()
    }

    companion object {
        private const val KEY_PROPERTIES = "cloudProperties"
    }
}
