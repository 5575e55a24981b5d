/*
 * Asks for calendar read and write permissions through a headless fragment and reports the result
 * to a PermissionCallback. attachToLifeCycle removes any fragment under TAG, then adds a new one
 * holding the callback; adding it runs onCreate, which issues the request. The platform answers in
 * onRequestPermissionsResult, which calls onGranted only when every result is granted, and
 * onDenied otherwise. detachToLifeCycle removes the fragment by TAG, and both companion methods
 * lock on the class object.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel

import android.Manifest
import android.app.Fragment
import android.app.FragmentManager
import android.os.Bundle

class PermissionFragment: Fragment() {

    var onRequestPermissionCallback: PermissionCallback? = null
    companion object {
        const val TAG = "PermissionFragment"
        const val REQUEST_CODE = 10

        // 生命周期
        fun attachToLifeCycle(fragmentManager: FragmentManager, callback: PermissionCallback?) {
            synchronized(PermissionFragment::class.java) {
                var permissionFragment = fragmentManager.findFragmentByTag(TAG)
                if (permissionFragment != null) {
                    // Drops the earlier fragment and its callback before a new request starts.
                    fragmentManager.beginTransaction().remove(permissionFragment).commitAllowingStateLoss()
                }
                permissionFragment = PermissionFragment()
                permissionFragment.onRequestPermissionCallback = callback
                fragmentManager.beginTransaction().add(permissionFragment, TAG).commitAllowingStateLoss()
            }
        }

        fun detachToLifeCycle(manager: FragmentManager?) {
            synchronized(PermissionFragment::class.java) {
                if (manager != null) {
                    var permissionFragment = manager.findFragmentByTag(TAG)
                    if (permissionFragment != null) {
                        manager.beginTransaction().remove(permissionFragment).commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermissions(arrayOf(
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR), REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE && grantResults.isNotEmpty()) {
            for (result in grantResults) {
                // 0 is PackageManager.PERMISSION_GRANTED; the first other value, such as -1 for
                // denied, reports onDenied and stops.
                if (result != 0) {
                    onRequestPermissionCallback?.onDenied()
                    return
                }
            }
            onRequestPermissionCallback?.onGranted()
        } else {
            // A different request code or empty results, which Android gives when the request is
            // interrupted, count as denied.
            onRequestPermissionCallback?.onDenied()
        }
    }

    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }

}
