/*
 * Holds the APM's process-wide singleton and its collection switches. startWork stores the
 * application context and turns the configuration's on/off block into FLAG_COLLECT_* bits in
 * Config. It then gets the TaskManager and, only if the APM is enabled, registers the tasks,
 * applies their per-name switches and starts them. stopWork only stops the tasks, and the two
 * methods are synchronized on the manager.
 */
package com.weltavan.apm

import android.content.Context
import com.weltavan.apm.api.ApmTask
import com.weltavan.apm.cloudconfig.ApmConfigManager
import com.weltavan.apm.cloudconfig.data.ApmConfigEntity
import com.weltavan.apm.core.tasks.TaskManager

/** Which collections are on: ApmTask's FLAG_COLLECT_* bits. */
class Config {
    @Volatile
    var funcSwitch = 0

    /**
     * Every bit of flag must be set: with funcSwitch 0b0110, flag 0b0010 is enabled but 0b0011 is
     * not, and null never is.
     */
    fun isEnabled(flag: Int?): Boolean = flag != null && (funcSwitch and flag) == flag
}

/** The running APM: its switches and its task manager (null until startWork). */
class Manager private constructor() {
    val config = Config()
    var taskManager: TaskManager? = null
        private set
    var context: Context? = null
        private set

    /** Reads the configuration, registers the tasks with their switches and starts the switched-on ones. */
    @Synchronized
    fun startWork(context: Context) {
        // Stored before the configuration is read, because ApmConfigManager loads its asset
        // through this context and returns unsaved defaults while it is null.
        this.context = context.applicationContext
        val entity = ApmConfigManager.getInstance().getApmConfigEntity()
        config.funcSwitch = flags(entity.taskOnOff)
        val manager = taskManager ?: TaskManager.getInstance().also { taskManager = it }
        if (!manager.isApmEnable()) return
        manager.registerTask()
        manager.updateTaskSwitchByTaskName(entity.taskOnOff)
        manager.startWorkTasks()
    }

    @Synchronized
    fun stopWork() {
        taskManager?.stopWorkTasks()
    }

    private fun flags(onOff: ApmConfigEntity.OnOff?): Int {
        onOff ?: return 0
        var flags = 0
        if (onOff.enableSystemMonitor) flags = flags or ApmTask.FLAG_COLLECT_SYSTEM
        // The launcher switch also sets the statistics bit, the same bit the network switch sets.
        if (onOff.enableLauncherMonitor) flags = flags or ApmTask.FLAG_COLLECT_APPSTART or ApmTask.FLAG_COLLECT_STATISTIC
        if (onOff.enableNetworkMonitor) flags = flags or ApmTask.FLAG_COLLECT_STATISTIC
        if (onOff.enableFileMonitor) flags = flags or ApmTask.FLAG_COLLECT_FILE_INFO
        if (onOff.enableAnrMonitor) flags = flags or ApmTask.FLAG_COLLECT_ANR
        if (onOff.enableBlockMonitor) flags = flags or ApmTask.FLAG_COLLECT_BLOCK
        return flags
    }

    companion object {
        @get:JvmName("instance")
        val instance: Manager by lazy { Manager() }

        @JvmStatic
        fun getInstance(): Manager = instance
    }
}
