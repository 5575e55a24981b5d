/*
 * Tells whether a package is installed by asking the package manager for its info.
 */
package com.welrazo.piaoxingqiu.app.util

import android.content.Context
import android.content.pm.PackageManager

object PackageUtils {

    /** Whether an app with this package name is installed. */
    @JvmStatic
    fun checkApkExist(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
