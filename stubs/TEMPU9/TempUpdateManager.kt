// TEMP (user9 local verification only; not committed).
package com.weltavan.android.appupdate.manager

import android.content.Context
import com.weltavan.android.appupdate.config.ApkConfig

class UpdateManager {
    private var downloading = false
    var lastConfig: ApkConfig? = null
    fun setSmallIcon(icon: Int) = this
    fun setApkConfig(c: ApkConfig) = apply { lastConfig = c }
    fun download(context: Context) { downloading = true }
    fun isDownloading() = downloading
    companion object {
        private var instance: UpdateManager? = null
        fun instance(): UpdateManager = instance ?: UpdateManager().also { instance = it }
    }
}
