package com.weltavan.apm.core.job.block

import android.os.Looper
import android.os.SystemClock
import android.util.Printer
import com.weltavan.apm.api.ApmTask
import com.weltavan.apm.cloudconfig.ApmConfigManager
import com.weltavan.apm.core.job.exception.BaseExceptionInfo
import com.weltavan.apm.core.tasks.Task
import com.weltavan.apm.core.trigger.Trigger

/** Times each main-thread message; one that runs at least blockMinTime ms is stored as a block. */
class BlockJob(trigger: Trigger) : Task(trigger) {
    override val name = ApmTask.TASK_BLOCK
    private var start = 0L

    private val printer = Printer { line ->
        if (line.startsWith(">>>>> Dispatching")) {
            start = SystemClock.uptimeMillis()
        } else if (line.startsWith("<<<<< Finished") && start > 0) {
            record(SystemClock.uptimeMillis() - start)
            start = 0
        }
    }

    override fun run() {
        Looper.getMainLooper().setMessageLogging(printer)
    }

    override fun stop() {
        Looper.getMainLooper().setMessageLogging(null)
        super.stop()
    }

    private fun record(duration: Long) {
        if (!isCanWork || duration < ApmConfigManager.getInstance().getApmConfigEntity().blockMinTime) return
        blockCount++
        val info = BaseExceptionInfo()
        info.type = "block"
        info.title = "main thread"
        info.value = duration.toString()
        info.message = Looper.getMainLooper().thread.stackTrace.joinToString("\n")
        ApmTask.sAllStorage[ApmTask.TASK_EXCEPTION]?.save(info)
    }

    companion object {
        @Volatile
        @JvmField
        var blockCount = 0
    }
}
