package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel

import android.app.Activity

import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.flutterlibrary.PermissionFragment
import com.welrazo.piaoxingqiu.flutterlibrary.R

import io.flutter.plugin.common.MethodChannel

/**
 * A grant runs the deferred calendar action. A denial shows a toast and answers the pending call
 * as the dialog's decline does. Both remove the permission fragment afterwards.
 */
class CalendarPermissionCallback(
        private val callback: () -> Unit,
        private val activity: Activity,
        private val result: MethodChannel.Result,
        private val channel: CalendarChannel
) : PermissionFragment.PermissionCallback {


    override fun onDenied() {
        ToastUtils.show(getString(R.string.calender_permission_error))
        result.success(channel.buildResult(false, getString(R.string.calender_permission_error)))
        PermissionFragment.detachToLifeCycle(activity.fragmentManager)
    }

    override fun onGranted() {
        callback()
        PermissionFragment.detachToLifeCycle(activity.fragmentManager)
    }
}
