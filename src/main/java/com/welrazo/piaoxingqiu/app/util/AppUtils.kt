package com.welrazo.piaoxingqiu.app.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.TypedValue
import com.welrazo.piaoxingqiu.app.BaseApp

object AppUtils {

    private val app: Context
        get() = BaseApp.instance

    @JvmStatic
    fun dipToPx(context: Context?, dp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, (context ?: app).resources.displayMetrics) + 0.5f).toInt()

    @JvmStatic
    fun dipToPx(context: Context?, dp: Int): Int = dipToPx(context, dp.toFloat())

    @JvmStatic
    fun pxToDip(context: Context?, px: Int): Int = (px / (context ?: app).resources.displayMetrics.density + 0.5f).toInt()

    /** Width of the app's window area in pixels. */
    @JvmStatic
    fun getScreenWith(): Int = app.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = app.resources.displayMetrics.heightPixels

    /** True for a finishing or destroyed activity; a missing one (a dialog without owner) is not. */
    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean = activity != null && (activity.isFinishing || activity.isDestroyed)

    /**
     * Whether the screen has a cutout (notch). Known only for an activity whose window is attached
     * on Android 9+; false otherwise.
     */
    @JvmStatic
    fun isNotchScreen(context: Context?): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || context !is Activity) return false
        return context.window?.decorView?.rootWindowInsets?.displayCutout != null
    }

    @JvmStatic
    fun getVersionName(): String = try {
        app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    val versionName: String
        @JvmName("versionNameValue") get() = getVersionName()

    /** The app's version code, 0 when unknown. */
    val versionCode: Long
        get() = try {
            val info = app.packageManager.getPackageInfo(app.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else @Suppress("DEPRECATION") info.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            0L
        }
}
