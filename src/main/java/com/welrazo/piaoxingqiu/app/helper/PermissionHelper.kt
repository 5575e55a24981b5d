package com.welrazo.piaoxingqiu.app.helper

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions3.RxPermissions

/**
 * Runtime permissions: asks for the ones not granted yet, after telling the user why, and opens
 * the app's settings page.
 */
object PermissionHelper {

    interface PermissionCallback {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    @JvmStatic
    fun requestPermissions(activity: FragmentActivity, permissions: List<String>, reason: String, callback: PermissionCallback) {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            callback.onPermissionGranted()
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(reason)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                RxPermissions(activity).request(*missing.toTypedArray()).subscribe { granted ->
                    if (granted) callback.onPermissionGranted() else callback.onPermissionDenied()
                }
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback.onPermissionDenied() }
            .show()
    }

    @JvmStatic
    fun openSetting(activity: Activity?) {
        activity ?: return
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
