/*
 * Runs a calendar permission request from a platform Fragment that has no view and reports the
 * outcome through a PermissionCallback. attachToLifeCycle replaces any earlier instance with a new
 * one carrying the callback. That fragment asks for write and read calendar access in onCreate,
 * and onRequestPermissionsResult turns the grant array into exactly one onGranted or onDenied
 * call. detachToLifeCycle removes the instance again, and the remaining overrides only pass
 * lifecycle events to the Sensors Data fragment tracker.
 */
package com.welrazo.piaoxingqiu.flutterlibrary

import android.Manifest
import android.app.Fragment
import android.app.FragmentManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

class PermissionFragment : Fragment() {

    companion object {

        const val TAG = "PermissionFragment"
        /**
         * Passed to requestPermissions and checked again in onRequestPermissionsResult. Results
         * that carry any other code count as denied.
         */
        const val REQUEST_CODE = 10

        fun attachToLifeCycle(fragmentManager: FragmentManager, callback: PermissionCallback?) {
            // Locking on the class object serialises attach and detach calls made from different
            // threads. The transactions themselves still run later on the main thread.
            synchronized(PermissionFragment::class.java) {
                val oldFragment: Fragment? = fragmentManager.findFragmentByTag(TAG)
                if (oldFragment != null) {
                    // commitAllowingStateLoss lets the swap go ahead even after the host has saved
                    // its state. The cost is that the change may be lost if the host is later
                    // restored.
                    fragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss()
                }
                val permissionFragment = PermissionFragment()
                // The callback lives only in this field, so a copy the system recreates has a null
                // callback and its results reach nobody.
                permissionFragment.onRequestPermissionCallback = callback
                fragmentManager.beginTransaction().add(permissionFragment, TAG).commitAllowingStateLoss()
            }
        }

        fun detachToLifeCycle(fragmentManager: FragmentManager?) {
            synchronized(PermissionFragment::class.java) {
                if (fragmentManager != null) {
                    val oldFragment: Fragment? = fragmentManager.findFragmentByTag(TAG)
                    // With a null manager or no attached instance, there is nothing to remove.
                    if (oldFragment == null) {
                        return
                    }
                    fragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss()
                }
            }
        }
    }

    var onRequestPermissionCallback: PermissionCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Before API 23 permissions are granted at install time, so success is reported without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
                REQUEST_CODE
            )
        } else {
            onRequestPermissionCallback?.onGranted()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        if (requestCode == REQUEST_CODE) {
            if (grantResults.isNotEmpty()) {
                // One entry that is not granted is enough. For [GRANTED, DENIED], the second entry
                // calls onDenied and returns before onGranted is reached.
                grantResults.forEach {
                    if (it != PackageManager.PERMISSION_GRANTED) {
                        onRequestPermissionCallback?.onDenied()
                        return
                    }
                }
                onRequestPermissionCallback?.onGranted()
                return
            }
        }
        // Reached for a different request code, or for an empty result array, which Android
        // delivers when the request is interrupted.
        onRequestPermissionCallback?.onDenied()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each tracking override calls super first and then reports the same event to
        // FragmentTrackHelper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * Exactly one of these methods runs per onRequestPermissionsResult call. onGranted is also
     * called directly from onCreate below API 23.
     */
    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }

}
