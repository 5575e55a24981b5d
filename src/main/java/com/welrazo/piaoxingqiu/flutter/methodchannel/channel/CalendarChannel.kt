/*
 * Serves the Flutter method channel named by getChannelName, answering addEvent, deleteEvent and
 * hasEvent by adding, removing or looking up a calendar event through CalendarHelper.
 * initMethodChannel must run first: it keeps the activity weakly and installs a handler that turns
 * each call's arguments into a CalendarParam by way of JSON. When calendar permission is held,
 * dispatchCall runs the action at once. Otherwise hasEvent is answered false, while the other two
 * show a dialog whose confirm button attaches a PermissionFragment with a PermissionResultCallback
 * that runs the action once granted. Replies are maps from buildResult, and onDestroy detaches the
 * handler.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.channel

import android.app.Activity
import android.content.Intent
import calendar.CalendarHelper
import com.weltavan.framework.AppContext
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog
import com.welrazo.piaoxingqiu.R
import com.welrazo.piaoxingqiu.flutter.methodchannel.PermissionFragment
import com.welrazo.piaoxingqiu.flutter.methodchannel.params.CalendarParam
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import json.JsonConverter
import com.welrazo.piaoxingqiu.flutterlibrary.plugin.ChannelPlugin
import resource.ResourceHelper
import java.lang.ref.WeakReference

/**
 * 操作日历事件
 */
class CalendarChannel : ChannelPlugin {

    companion object {
        @Retention(AnnotationRetention.SOURCE)
        annotation class Method {
            companion object {
                const val ADD_EVENT = "addEvent"
                const val DELETE_EVENT = "deleteEvent"
                const val HAS_EVENT = "hasEvent"
            }
        }
    }

    /**
     * Held weakly so the channel does not keep the activity alive; it is set in initMethodChannel.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var methodChannel: MethodChannel? = null
    /**
     * 检查是否有 日历权限 并 做相应任务
     */
    private fun dispatchCall(
        action: String?,
        result: MethodChannel.Result,
        param: CalendarParam?
    ) {
        // If the activity is gone or the arguments could not be parsed, the call returns without
        // replying to Flutter.
        val activity = activityRef?.get() ?: return
        if (param == null) {
            return
        }
        if (CalendarHelper.isCalenderPermission(activity)) {
            performCalendarAction(action, activity, param, result)
        } else {
            // 申请权限的原因要向用户详细说明一下，然后再请求权限
            if (action == Method.HAS_EVENT) {
                // hasEvent 事件的时候不需要提示信息
                result.success(buildResult(false, AppContext.application.getString(R.string.route_calendar_authorization_refuse)))
            } else {
                // 先弹窗解释原因，再发起申请
                showPermissionDialog(activity, result, param) {
                    // The lambda is kept until the permission is granted, then runs the same
                    // action that would have run directly.
                    performCalendarAction(action, activity, param, result)
                }
            }
        }
    }

    /**
     * 提示用户，需要打开 日历 之类的
     */
    private fun showPermissionDialog(
        activity: Activity,
        result: MethodChannel.Result,
        param: CalendarParam,
        onGranted: () -> Unit
    ) {
        // The tip resource is a format string, and the fixed argument fills its placeholder.
        val title = String.format(
            ResourceHelper.getString(R.string.authorization_request_tip),
            "\u793a\u4f8b\u5e94\u7528"
        )

        // 提醒用户打开 日历 权限
        val dialog = AppAlertDialog.Builder(activity)
            .setTitle(title)
            .setContentText(param.permissionContent)
            .setNegativeButton(ResourceHelper.getString(R.string.cancel), NegativeClickListener(result, this))
            .setPositiveButton(ResourceHelper.getString(R.string.investment_setting_title),
                object : AppAlertDialog.OnClickListener {
                    override fun onClick(dialog: AppAlertDialog?) {
                        // 提交授权申请
                        requestPermissionThen(activity, result, onGranted)
                        // The permission request starts before the dialog is dismissed, and
                        // PermissionResultCallback answers Flutter later.
                        dialog?.dismiss()
                    }

                })
            .create()

        // 点击外部 不消失
        dialog.setCancelable(false)
        // The dialog cannot be cancelled from outside, so the user leaves it only through a
        // button, and each button path ends in a reply to Flutter.
        dialog.show()
    }

    /**
     * 将 状态和提示信息返回给 Flutter
     */
    fun buildResult(isSuccess: Boolean, errorMsg: String): Map<String, Any?> {
        // A LinkedHashMap keeps "result" before "error", e.g. {result=false, error=refusal text}.
        val resultMap = linkedMapOf<String, Any?>()
        resultMap["result"] = isSuccess
        resultMap["error"] = errorMsg
        return resultMap
    }

    /**
     * 有权限时，直接调用 CalendarHelper 处理日历事件
     */
    private fun performCalendarAction(
        action: String?,
        activity: Activity,
        param: CalendarParam,
        result: MethodChannel.Result
    ) {
        when (action) {
            Method.ADD_EVENT -> {
                // 增加 项目日历
                val code = CalendarHelper.addOrDeleteRemindMeCalendar(
                    activity,
                    param.provideCalendarShow(),
                    true
                )
                // A return code of 0 is success and any other value is failure; the failure text
                // is sent in both cases, so "result" decides the outcome.
                val isSuccess = code == 0
                val errorMsg = activity.getString(R.string.route_calendar_add_event_fail)
                result.success(buildResult(isSuccess, errorMsg))
            }
            Method.DELETE_EVENT -> {
                // 删除 项目日历
                val code = CalendarHelper.addOrDeleteRemindMeCalendar(
                    activity,
                    param.provideCalendarShow(),
                    false
                )
                val isSuccess = code == 0
                val errorMsg = activity.getString(R.string.route_calendar_delete_event_fail)
                result.success(buildResult(isSuccess, errorMsg))
            }
            Method.HAS_EVENT -> {
                // 判断是否存在
                val find = CalendarHelper.isCalenderEventExist(activity, param.provideCalendarShow())
                // A lookup reports its answer in "result" with an empty error.
                result.success(buildResult(find, ""))
            }
        }
    }

    override fun getChannelName(): String {
        return "flutter.channel.calendar"
    }

    /**
     * 提交 日历权限 申请，授权后执行 onGranted
     */
    private fun requestPermissionThen(activity: Activity, result: MethodChannel.Result, onGranted: () -> Unit) {
        // This is the framework FragmentManager, not the AndroidX one.
        val fragmentManager = activity.fragmentManager
        PermissionFragment.attachToLifeCycle(fragmentManager, PermissionResultCallback(onGranted, activity, result, this))
    }

    override fun initMethodChannel(context: Activity, binaryMessenger: BinaryMessenger) {
        activityRef = WeakReference(context)
        val channel = MethodChannel(binaryMessenger, getChannelName())
        channel.setMethodCallHandler { call, result ->
            val json = JsonConverter.convertObject2String(call.arguments)
            // Arguments arrive as loosely typed Flutter values; converting them to a JSON string
            // and back maps them onto CalendarParam fields.
            val param = JsonConverter.convertString2Object(json, CalendarParam::class.java)
            dispatchCall(call.method, result, param)
        }
        methodChannel = channel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Clearing the handler stops further calls from reaching this object; activityRef is left
        // as is.
        methodChannel?.setMethodCallHandler(null)
        methodChannel = null
    }
}
