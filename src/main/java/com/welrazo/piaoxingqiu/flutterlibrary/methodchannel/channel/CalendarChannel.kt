/*
 * Answers calendar method calls from Dart on one channel: checking for, adding and deleting a
 * reminder event. Each call's arguments go through JSON into a CalendarParam, and the action runs
 * at once if calendar permission is held. Without permission, hasEvent answers false with a
 * message. Add and delete first show a dialog, and accepting it requests the permission through a
 * fragment whose callback runs the deferred action on a grant. Every reply is a map with a result
 * flag and an error text.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.helper.JsonHelper
import com.welrazo.piaoxingqiu.app.util.CalendarHelper
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog
import com.welrazo.piaoxingqiu.flutterlibrary.PermissionFragment
import com.welrazo.piaoxingqiu.flutterlibrary.R
import com.welrazo.piaoxingqiu.flutterlibrary.plugin.ChannelPlugin
import com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params.CalendarParam

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.lang.ref.WeakReference

class CalendarChannel : ChannelPlugin {
    private var channel: MethodChannel? = null
    /**
     * Held weakly so the channel does not keep a finished activity alive. It stays null when
     * initMethodChannel gets a non-Activity context, and then handleCall returns before handling
     * any call.
     */
    private var activityRef:WeakReference<Activity>?=null
    override fun getChannelName(): String = "flutter.channel.calendar"

    override fun initMethodChannel(context: Context, binaryMessenger: BinaryMessenger) {
        if(context is Activity) {
            activityRef = WeakReference(context)
        }
        channel = MethodChannel(binaryMessenger, getChannelName())
        channel?.setMethodCallHandler { call, result -> onMethodCall(call, result) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Clearing the handler stops the messenger from routing further calls to this object.
        channel?.setMethodCallHandler(null)
        channel = null
    }

    private fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Round-trips the raw arguments through JSON so the map Dart sent is bound to
        // CalendarParam fields.
        val param = JsonHelper.convertString2Object(JsonHelper.convertObject2String(call.arguments), CalendarParam::class.java)
        handleCall(call.method, result, param)
    }

    private fun handleCall(method: String?, result: MethodChannel.Result, param: CalendarParam?) {
        val activity = activityRef?.get() ?: return
        param?:return
        if (CalendarHelper.isCalenderPermission(activity)) {
            dispatchMethod(method, activity, param, result)
        } else {
            // A pure check does not prompt the user; it only reports false with the
            // missing-permission text.
            if (method == Method.HAS_EVENT) {
                result.success(buildResult(false, getString(R.string.has_not_calendar_permission)))
            } else {
                // The same result is passed along so the dialog or the permission callback can
                // answer the call later.
                showPermissionDialog(activity, result) {
                    dispatchMethod(method, activity, param, result)
                }
            }

        }
    }

    private fun dispatchMethod(method: String?, activity: Activity, param: CalendarParam, result: MethodChannel.Result) {
        when (method) {
            Method.HAS_EVENT -> result.success(buildResult(CalendarHelper.isCalenderEventExist(activity, param.provideCalendarShow()), ""))
            Method.ADD_EVENT -> {
                // A helper return of 0 counts as success. The failure text is sent whether or not
                // the call succeeded, so the flag decides the outcome.
                val success = CalendarHelper.addOrDeleteRemindMeCalendar(activity, param.provideCalendarShow(), true) == 0
                result.success(buildResult(success, activity.getString(R.string.add_calendar_failed)))
            }
            Method.DELETE_EVENT -> {
                val success = CalendarHelper.addOrDeleteRemindMeCalendar(activity, param.provideCalendarShow(), false) == 0
                result.success(buildResult(success, activity.getString(R.string.delete_calendar_failed)))
            }
        }
    }


    private fun showPermissionDialog(activity: Activity, result: MethodChannel.Result, callback: () -> Unit) {
        val dialog = AppAlertDialog.Builder(activity)
                .setTitle(getString(R.string.calender_permission_title))
                .setContentText(getString(R.string.calender_permission_content))
                .setNegativeButton(getString(R.string.no_apply), NegativeButtonListener(result, this))
                .setPositiveButton(getString(R.string.apply), object : AppAlertDialog.OnButtonClickListener {
                    override fun onClick(dialog: AppAlertDialog?) {
                        requestPermission(activity, result, callback)
                        dialog?.dismiss()
                    }
                }).create()
        // The dialog is not cancelable, so the user must pick a button, and one of the listeners
        // handles the pending call.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun requestPermission(activity: Activity, result: MethodChannel.Result, callback: () -> Unit) {
        // Uses the platform fragment manager. The fragment reports the outcome to
        // CalendarPermissionCallback, which detaches it.
        val fragmentManager = activity.fragmentManager
        PermissionFragment.attachToLifeCycle(fragmentManager, CalendarPermissionCallback(callback, activity, result, this))
    }

    /**
     * Public because NegativeButtonListener and CalendarPermissionCallback build their replies with
     * it.
     */
    fun buildResult(ok: Boolean, error: String): MutableMap<String, Any> = mutableMapOf(
            "result" to ok,
            "error" to error
    )

    companion object {
        @Retention(AnnotationRetention.SOURCE)
        annotation class Method {
            companion object {
                const val HAS_EVENT = "hasEvent"
                const val DELETE_EVENT = "deleteEvent"
                const val ADD_EVENT = "addEvent"
            }
        }
    }
}
