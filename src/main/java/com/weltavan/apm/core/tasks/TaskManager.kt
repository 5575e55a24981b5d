/*
 * Holds the APM jobs in a map keyed by name, builds them with their triggers from the cloud
 * config, and starts, stops and switches them by name or from a config switch object. A single
 * lazily created instance is shared through getInstance. registerTask must fill the map before
 * startWorkTasks, which starts only tasks whose isCanWork flag a switch method has set. onDestroy
 * drops the map, and from then on isApmEnable reports false until registerTask creates it again.
 */
package com.weltavan.apm.core.tasks

import android.text.TextUtils
import com.weltavan.apm.Env
import com.weltavan.apm.Manager
import com.weltavan.apm.api.ApmTask
import com.weltavan.apm.util.Logger
import com.weltavan.apm.cloudconfig.ApmConfigManager
import com.weltavan.apm.cloudconfig.data.ApmConfigEntity
import com.weltavan.apm.core.job.anr.AnrJob
import com.weltavan.apm.core.job.block.BlockJob
import com.weltavan.apm.core.job.fileinfo.FileInfoJob
import com.weltavan.apm.core.job.statistic.StatisticJob
import com.weltavan.apm.core.job.system.SystemJob
import com.weltavan.apm.core.network.job.NetworkJob
import com.weltavan.apm.core.trigger.AppEndTrigger
import com.weltavan.apm.core.trigger.DelayTrigger
import com.weltavan.apm.core.trigger.IntervalTrigger
import com.weltavan.apm.core.trigger.NetworkTrigger
import kotlin.math.roundToLong

/**
 * 用于管理 Task
 * 1、注册 Task ，需要在registerTask 中添加
 * 2、对 Task 进行管理，根据名称获取 Task，开启、停止 Task
 */
class TaskManager {
    private val tag = "TaskManager"

    /**
     * Becomes null after onDestroy, and isApmEnable then reports APM as disabled.
     */
    private var taskMap: MutableMap<String, Task>? = hashMapOf()

    companion object {
        @get:JvmName("lazyInstance")
        private val instance: TaskManager by lazy { TaskManager() }
        fun getInstance(): TaskManager {
            return instance
        }
    }

    /**
     * all task
     */
    fun getAllTask(): List<Task> {
        // Builds a fresh list of the current tasks, which is empty when the map is null.
        val taskList = ArrayList<Task>()
        taskMap?.let {
            for ((_, value) in it) {
                taskList.add(value)
            }
        } ?: return taskList
        return taskList
    }

    /**
     * get task by taskName
     */
    fun getTask(taskName: String?): Task? {
        if (TextUtils.isEmpty(taskName)) {
            return null
        }
        return taskMap?.get(taskName)
    }

    /**
     * 服务是否开启
     */
    fun isApmEnable(): Boolean {
        if (!ApmConfigManager.getInstance().getApmConfigEntity().isApmEnable) {
            Logger.d("apm_debug",tag,"apmEnable is false")
            return false
        }
        if (taskMap == null) {
            Logger.d("apm_debug",tag,"taskMap is null ")
            return false
        }
        return true
    }

    /**
     * Task 是否正在运行
     */
    fun isTaskRunning(taskName: String?): Boolean {
        // Locks on this instance. A task counts as running only when APM is enabled, the name is
        // non-empty, a task is registered under that name and its isCanWork flag is set.
        synchronized(this){
            val isValid = isApmEnable()
            if (isValid) {
                if (TextUtils.isEmpty(taskName)){
                    return false
                }
                var isRunning = false
                if (taskMap!![taskName] != null) {
                    isRunning = taskMap!![taskName]!!.isCanWork
                }
                return isRunning
            }
            return false
        }
    }

    fun onDestroy() {
        taskMap?.let {
            it.clear()
            taskMap = null
        }
    }

    /**
     * 注册 Task 及其触发条件
     */
    fun registerTask() {
        Logger.d("apm_debug", "TaskManager", "registerTask "  + TaskManager::class.java.classLoader)
        val systemTimeInterval = ApmConfigManager.getInstance().getApmConfigEntity().systemIntervalTime
        // Debug builds ignore the configured interval and use 30000.
        val systemIntervalTime = if (Env.DEBUG) 30000L else systemTimeInterval
        // The start delay is the configured value plus a random 0 to 1000: a configured 5000 with
        // a random draw of 0.4217 gives 5000 + 422 = 5422.
        val systemDelayTime = ApmConfigManager.getInstance().getApmConfigEntity().systemDelayTime+(Math.random() * 1000).roundToLong()
        if (taskMap == null) taskMap = hashMapOf()
        taskMap!!["monitor_system"] = SystemJob(IntervalTrigger(systemDelayTime, systemIntervalTime))

        taskMap!!["monitor_statistic"] = StatisticJob(AppEndTrigger())
        taskMap!!["network"] = NetworkJob(NetworkTrigger())

        val anrTimeInterval = ApmConfigManager.getInstance().getApmConfigEntity().anrIntervalTime
        val anrIntervalTime = if (Env.DEBUG) 30000L else anrTimeInterval
        // The ANR job starts after a random 0 to 1000 and repeats every anrIntervalTime, or every
        // 30000 in debug builds. The file job gets a random DelayTrigger of 0 to 5000, and the
        // block job a delay of 0.
        taskMap!!["anr"] = AnrJob(IntervalTrigger((Math.random() * 1000).roundToLong(), anrIntervalTime))

        taskMap!!["file"] = FileInfoJob(DelayTrigger((Math.random() * 5000).roundToLong()))
        taskMap!!["block"] = BlockJob(DelayTrigger(0))

    }


    /**
     * start all task
     */
    fun startWorkTasks() {
        taskMap ?: let {
            Logger.d("apm_debug",tag,"taskMap is null ")
            return
        }
        for (task in getAllTask()) {
            if (task.isCanWork) {
                Logger.d("apm_debug",tag, "start task ${task.name}")
                task.start()
            }
        }
    }


    /**
     * stop all task
     */
    fun stopWorkTasks() {
        for (task in getAllTask()) {
            Logger.d("apm_debug",tag, "stop task ${task.name}")
            task.stop()
        }
    }

    /**
     * 根据 taskName 更新 各个 Task 的开关
     */
    fun updateTaskSwitchByTaskName(
        taskName: String?,
        isOpen: Boolean
    ) {
        // Does nothing for an empty name or a name with no registered task. Otherwise the task is
        // enabled only when isOpen is true and the Manager config enables the entry that
        // ApmTask.getTaskMap() holds for this name.
        if (TextUtils.isEmpty(taskName)||taskMap?.get(taskName) == null) {
            return
        }
        if(taskMap.isNullOrEmpty()){
            registerTask()
        }
        taskMap!![taskName]?.let {
            it.isCanWork = Manager.getInstance().config.isEnabled(ApmTask.getTaskMap()[taskName!!]) && (isOpen)
        }
    }

    fun updateTaskSwitchByTaskName(switch: ApmConfigEntity.OnOff?) {
        switch ?: return

        // Fills the map on demand, so the switch still applies before registerTask has run or
        // after onDestroy.
        if(taskMap.isNullOrEmpty()){
            registerTask()
        }
        taskMap!!["monitor_system"]?.let {
            it.isCanWork = switch.enableSystemMonitor
        }
        taskMap!!["network"]?.let {
            it.isCanWork = switch.enableNetworkMonitor
        }
        taskMap!!["appstart"]?.let {
            it.isCanWork = switch.enableLauncherMonitor
        }
        taskMap!!["monitor_statistic"]?.let {
            // The statistic job runs if either launcher or network monitoring is on: launcher off
            // and network on still enables it.
            it.isCanWork = switch.enableLauncherMonitor || switch.enableNetworkMonitor
        }
        taskMap!!["anr"]?.let {
            it.isCanWork = switch.enableAnrMonitor
        }

        taskMap!!["file"]?.let {
            it.isCanWork = switch.enableFileMonitor
        }

        taskMap!!["block"]?.let {
            it.isCanWork = switch.enableBlockMonitor
        }
    }

}
