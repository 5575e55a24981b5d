/*
 * Measures cold launch time by storing a monotonic timestamp when app initialization starts, then,
 * once the first launched activity calls recordAppLaunchEnd, posting a runnable to its decor view
 * that subtracts that timestamp. The end is only recorded when the "appstart" task exists and can
 * work and config flag 8192 is enabled. The singleton's mutable state is shared between both entry
 * points and the runnable, so recordAppLaunchStartStart must run first.
 */
package com.weltavan.apm.core.job.appstart

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import com.weltavan.apm.Manager
import com.weltavan.apm.util.Logger
import com.weltavan.apm.core.metrics.startup.LaunchDurationTracker

object AppStartHelper {
    private const val SUB_TAG = "AppStartHelper"
    var appStartTimestamp: Long = 0
    /**
     * Cleared by the first FirstFrameRunnable run, so only one launch duration is ever measured
     * and later activities are classed as HOT_START.
     */
    private var isFirst = true
    private var appAttachTime: Long = 0
    private const val COLD_START = 1
    private const val HOT_START = 2
    private var startType = 0
    private const val TYPE_STR_ONCREATE = "onCreate"

    //是否对app启动任务的activity耗时进行记录
    private val isActivityTaskRunning: Boolean
        get() = if (!isAppStartTaskRunning) {
            false
        } else Manager.instance.config.isEnabled(8192)

    //app启动任务是否可用
    private val isAppStartTaskRunning: Boolean
        get() {
            val taskManage = Manager.instance.taskManager
            if (taskManage == null) {
                Logger.d("apm_debug", SUB_TAG, "taskManager == null")
                return false
            }

            val task = taskManage.getTask("appstart")
            if (task != null) {
                Logger.d("apm_debug", SUB_TAG, "task.isRunning():" + task.isCanWork)
            }
            // A missing task or one that cannot work disables recording.
            return if (task == null || !task.isCanWork) {
                false
            } else true
        }

    //启动界面的加载耗时记录
    private fun onCreateInfo(activity: Activity) {
        startType = if (isFirst) {
            COLD_START
        } else {
            HOT_START
        }

        // 在decorView的post回调中计算首帧显示耗时
        val window = activity.window
        // post defers the measurement until the main thread finishes the current onCreate work
        // instead of running it inline.
        window.decorView.post(FirstFrameRunnable())
    }

    fun recordAppLaunchEnd(activity: Activity) {
        if (!isActivityTaskRunning) {
            return
        }
        onCreateInfo(activity)
    }

    //记录app初始化开始
    fun recordAppLaunchStartStart(context: Context? = null) {
        // elapsedRealtime is used for the duration because it is monotonic, while
        // appStartTimestamp keeps wall-clock time.
        appAttachTime = SystemClock.elapsedRealtime()
        appStartTimestamp = System.currentTimeMillis()
        Logger.d("apm_debug", SUB_TAG, "applicationAttachBaseContext time : $appAttachTime")
    }

    private class FirstFrameRunnable : Runnable {
        override fun run() {
            val time =
                String.format("[%s, %s]", isFirst, appAttachTime)
            Logger.d("apm_debug", SUB_TAG, "FirstFrameRunnable time:$time")
            if (isFirst) {
                isFirst = false
                // isFirst is already cleared here, so a missing attach time means no duration is
                // recorded at all.
                if (appAttachTime <= 0) {
                    return
                }
                // For example, attach at 1000 ms and this run at 1850 ms store 850.
                LaunchDurationTracker.LAUNCH_DURATION =
                    SystemClock.elapsedRealtime() - appAttachTime
                Logger.d(
                    "apm_debug",
                    SUB_TAG,
                    "launch duration:" + LaunchDurationTracker.LAUNCH_DURATION
                )
            }
        }
    }
}
