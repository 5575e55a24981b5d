/*
 * Keeps app-wide state in one lazily created instance: a push client ID settable only through
 * setPushClientOID, a cloud-properties flag, and a reader for location.json.
 */
package com.weltavan.framework

import android.content.Context
import com.weltavan.android.utility.utils.app.LogUtils as LogUtil
import com.weltavan.android.utility.helper.AssetsHelper as AssetFileUtil

class AppManager {
    var pushClientID: String? = null
        private set
    var isCloudPropertiesDone = false

    fun getLocationString(context: Context = App.getApplication()): String {
        var location = ""
        // A failed read is logged and yields an empty string.
        try {
            location = AssetFileUtil.getString(context, "location.json")
        } catch (e: Exception) {
            LogUtil.e("Exception", e.message)
        }

        return location
    }

    fun setPushClientOID(pushClientID: String?) {
        this.pushClientID = pushClientID
    }

    companion object {
        /**
         * Default lazy is synchronized, so concurrent first callers share one instance.
         */
        private val lazyInstance = lazy { AppManager() }
        const val TAG = "NMWAppManager"

        fun getInstance(): AppManager {
            return lazyInstance.value
        }

        @JvmStatic
        fun get(): AppManager {
            return getInstance()
        }
    }
}
