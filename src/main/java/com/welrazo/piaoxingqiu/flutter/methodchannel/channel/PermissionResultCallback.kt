package com.welrazo.piaoxingqiu.flutter.methodchannel.channel

import android.app.Activity
import com.welrazo.piaoxingqiu.R
import com.welrazo.piaoxingqiu.flutter.methodchannel.PermissionFragment
import resource.ResourceHelper
import com.weltavan.android.utility.utils.app.ToastUtils as ToastHelper

class PermissionResultCallback(
    private val onGranted: () -> Unit,
    private val activity: Activity
) : PermissionFragment.Callback {
    /**
     * On denial this only shows a toast and detaches the fragment.
     */
    override fun onDenied() {
        ToastHelper.show(ResourceHelper.getString(R.string.operation_refuse))
        PermissionFragment.detachToLifeCycle(activity.fragmentManager)
    }

    override fun onGranted() {
        // The calendar action runs before the permission fragment is detached.
        onGranted.invoke()
        PermissionFragment.detachToLifeCycle(activity.fragmentManager)
    }
}
