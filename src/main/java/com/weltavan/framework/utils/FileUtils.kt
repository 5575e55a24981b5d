package com.weltavan.framework.utils

import com.welrazo.piaoxingqiu.app.BaseApp

/** The app's file locations. */
object FileUtils {
    /** The app's own external files directory, or its internal one when there is no external storage. */
    @JvmStatic
    fun getRootAbsolutePath(): String {
        val app = BaseApp.instance
        return (app.getExternalFilesDir(null) ?: app.filesDir).absolutePath
    }
}
