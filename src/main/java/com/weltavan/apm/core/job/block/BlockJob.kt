/*
 * Installs a Printer as the main looper's message logger, so each dispatched message comes between
 * a start line and a finish line. At the start line it schedules a stack capture on a separate
 * watchdog thread after blockMinTime; at the finish line it cancels the capture and records the
 * elapsed time. A message that runs at least blockMinTime is saved to the exception storage with
 * the captured stack, and stop removes the printer.
 */
package com.weltavan.apm.core.job.block

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.util.Printer
import com.weltavan.apm.api.ApmTask
import com.weltavan.apm.cloudconfig.ApmConfigManager
import com.weltavan.apm.core.job.exception.BaseExceptionInfo
import com.weltavan.apm.core.tasks.Task
import com.weltavan.apm.core.trigger.Trigger

/**
 * Times each main-thread message; one that runs at least blockMinTime ms is stored as a block,
 * with the main thread's stack as a watchdog thread took it once that time had passed.
 */
class BlockJob(trigger: Trigger) : Task(trigger) {
    override val name = ApmTask.TASK_BLOCK
    private var start = 0L
    @Volatile
    private var stack: String? = null
    private val watchdog by lazy { Handler(HandlerThread("apm-block").apply { start() }.looper) }
    private val capture = Runnable { stack = Looper.getMainLooper().thread.stackTrace.joinToString("\n") }

    private val printer = Printer { line ->
        if (line.startsWith(">>>>> Dispatching")) {
            start = SystemClock.uptimeMillis()
            // Cleared for each message so that a stack taken during an earlier slow message is not
            // attached to this one.
            stack = null
            watchdog.postDelayed(capture, minTime())
        } else if (line.startsWith("<<<<< Finished") && start > 0) {
            watchdog.removeCallbacks(capture)
            record(SystemClock.uptimeMillis() - start)
            start = 0
        }
    }

    private fun minTime() = ApmConfigManager.getInstance().getApmConfigEntity().blockMinTime.toLong()

    override fun run() {
        Looper.getMainLooper().setMessageLogging(printer)
    }

    override fun stop() {
        Looper.getMainLooper().setMessageLogging(null)
        super.stop()
    }

    private fun record(duration: Long) {
        // Example: with blockMinTime 200, a 150 ms message is dropped and a 250 ms one is stored.
        if (!isCanWork || duration < minTime()) return
        blockCount++
        val info = BaseExceptionInfo()
        info.type = "block"
        info.title = "main thread"
        info.value = duration.toString()
        info.message = stack
        ApmTask.sAllStorage[ApmTask.TASK_EXCEPTION]?.save(info)
    }

    companion object {
        @Volatile
        @JvmField
        var blockCount = 0
    }
}
