package com.weltavan.apm.core.job.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.weltavan.apm.Manager
import com.weltavan.apm.api.ApmTask
import com.weltavan.apm.cloudconfig.ApmConfigManager
import com.weltavan.apm.core.tasks.Task
import com.weltavan.apm.core.trigger.Trigger

/** Looks for this process among the processes the system reports not responding and stores each ANR once. */
class AnrJob(trigger: Trigger) : Task(trigger) {
    override val name = ApmTask.TASK_ANR
    private val seen = HashSet<String>()

    override fun run() {
        val context = Manager.instance.context ?: return
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return
        val filters = ApmConfigManager.getInstance().getApmConfigEntity().anrFilters
        for (state in am.processesInErrorState ?: emptyList()) {
            if (state.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || state.pid != Process.myPid()) continue
            val key = state.shortMsg + "|" + state.longMsg
            if (!seen.add(key) || filters.any { key.contains(it) }) continue
            val info = AnrInfo()
            info.proId = state.pid.toLong()
            info.proName = state.processName
            info.setTime(System.currentTimeMillis())
            // AnrInfo computes title and value once, when it is made: they are set from the state here.
            info.title = "${state.processName}|${state.pid}"
            info.value = info.anrTime.toString()
            info.setAnrContent(state.longMsg)
            ApmTask.sAllStorage[ApmTask.TASK_ANR]?.save(info)
        }
    }
}
