/*
 * Receives the outcome of the calendar permission request from PermissionFragment. A grant runs
 * the stored calendar action, a denial toasts and answers Flutter with a refusal, and both paths
 * detach the fragment afterwards.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.channel

import android.app.Activity
import com.welrazo.piaoxingqiu.R
import com.welrazo.piaoxingqiu.flutter.methodchannel.PermissionFragment
import io.flutter.plugin.common.MethodChannel
import resource.ResourceHelper
import com.weltavan.android.utility.utils.app.ToastUtils as ToastHelper

class PermissionResultCallback(
    private val onGranted: () -> Unit,
    private val activity: Activity,
    private val result: MethodChannel.Result,
    private val channel: CalendarChannel
) : PermissionFragment.Callback {
    /**
     * On denial this shows a toast, answers Flutter as the dialog's cancel does, and detaches the
     * fragment.
     */
    override fun onDenied() {
        ToastHelper.show(ResourceHelper.getString(R.string.operation_refuse))
        result.success(channel.buildResult(false, ResourceHelper.getString(R.string.operation_refuse)))
        PermissionFragment.detachToLifeCycle(activity.fragmentManager)
    }

    override fun onGranted() {
        // The deferred action runs, and replies to Flutter, before the fragment is detached.
        onGranted.invoke()
        PermissionFragment.detachToLifeCycle(activity.fragmentManager)
    }
}
