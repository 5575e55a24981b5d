/*
 * Samples the app's memory, CPU and disk use and saves each sample as a SystemInfo row in the
 * table registered under ApmTask.TASK_SYSTEM. Each run diffs process CPU time against wall-clock
 * time since the previous run, so the job keeps those two readings as state between runs.
 */
package com.weltavan.apm.core.job.system

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import android.os.Process
import android.os.SystemClock
import com.weltavan.apm.Manager
import com.weltavan.apm.api.ApmTask
import com.weltavan.apm.core.storage.Storage
import com.weltavan.apm.core.tasks.Task
import com.weltavan.apm.core.trigger.Trigger
import com.weltavan.apm.util.sizeOf

/**
 * The in-memory table for system samples, named ApmTask.TASK_SYSTEM.
 */
class SystemStorage : Storage(ApmTask.TASK_SYSTEM)

/** Takes the app's memory, CPU and disk use into the system table. */
class SystemJob(trigger: Trigger) : Task(trigger) {
    override val name = ApmTask.TASK_SYSTEM
    /**
     * The baseline is taken when the job is built, so the first run measures CPU use since
     * construction.
     */
    private var lastCpu = Process.getElapsedCpuTime()
    private var lastWall = SystemClock.elapsedRealtime()

    override fun run() {
        // Without a context no sample is taken and the CPU baseline is not advanced.
        val context = Manager.instance.context ?: return
        val memory = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(memory)
        val debug = Debug.MemoryInfo()
        Debug.getMemoryInfo(debug)
        val runtime = Runtime.getRuntime()
        val cpu = Process.getElapsedCpuTime()
        val wall = SystemClock.elapsedRealtime()
        // Percent of one wall-clock interval spent on CPU: 50 ms of CPU over 200 ms of wall time
        // gives 25. The guard returns 0 when two runs land in the same millisecond.
        val cpuUsage = if (wall > lastWall) (cpu - lastCpu) * 100f / (wall - lastWall) else 0f
        lastCpu = cpu
        lastWall = wall
        val cache = sizeOf(context.cacheDir)
        val data = sizeOf(context.filesDir)
        val info = SystemInfo(
            System.currentTimeMillis(), memory.totalMem, runtime.totalMemory() - runtime.freeMemory(), cpuUsage,
            sizeOf(context.dataDir), cache, data, debug.dalvikPss, debug.nativePss, debug.otherPss
        )
        // If no storage is registered under this name, the sample is dropped.
        ApmTask.sAllStorage[ApmTask.TASK_SYSTEM]?.save(info)
    }
}
