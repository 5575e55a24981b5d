/*
 * Answers a pending calendar call with false and the permission-error text when the user declines
 * the permission dialog, using the same map shape as the channel's other replies.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel

import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog
import com.welrazo.piaoxingqiu.flutterlibrary.R

import io.flutter.plugin.common.MethodChannel

class NegativeButtonListener constructor(private val result: MethodChannel.Result, private val channel: CalendarChannel) : AppAlertDialog.OnButtonClickListener {
    override fun onClick(dialog: AppAlertDialog?) {
        result.success(channel.buildResult(false, getString(R.string.calender_permission_error)))
    }
}
