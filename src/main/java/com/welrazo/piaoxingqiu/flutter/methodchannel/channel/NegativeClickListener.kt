/*
 * Answers Flutter with a false result and the refusal text when the permission dialog's cancel
 * button is pressed.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.channel

import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog
import com.welrazo.piaoxingqiu.R
import io.flutter.plugin.common.MethodChannel
import resource.ResourceHelper

class NegativeClickListener(private val result: MethodChannel.Result, private val channel: CalendarChannel) :
    AppAlertDialog.OnClickListener {
    override fun onClick(dialog: AppAlertDialog?) {
        result.success(channel.buildResult(false, ResourceHelper.getString(R.string.operation_refuse)))
    }
}
