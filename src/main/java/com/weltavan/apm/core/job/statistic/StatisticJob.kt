package com.weltavan.apm.core.job.statistic

import com.weltavan.apm.api.ApmTask
import com.weltavan.apm.core.job.block.BlockJob
import com.weltavan.apm.core.metrics.startup.LaunchDurationTracker
import com.weltavan.apm.core.storage.Storage
import com.weltavan.apm.core.tasks.Task
import com.weltavan.apm.core.trigger.Trigger

/** Sums up the run when it is taken: the network requests, the blocks and the launch duration. */
class StatisticJob(trigger: Trigger) : Task(trigger) {
    override val name = ApmTask.TASK_STATISTIC

    override fun run() {
        val info = StatisticInfo()
        for (request in ApmTask.sAllStorage[ApmTask.TASK_NET]?.getAll() ?: emptyList()) {
            info.requestCount++
            val code = request.optInt("statusCode", 200)
            if (code <= 0) info.requestFailureCount++ else if (code >= 500) info.requestServiceFailureCount++
            info.requestSize += request.optLong("requestSize")
            info.responseSize += request.optLong("responseSize")
            info.requestDuration += request.optLong("duration")
        }
        info.blockCount = BlockJob.blockCount
        info.launchDuration = LaunchDurationTracker.LAUNCH_DURATION
        storage.save(info)
    }

    companion object {
        /** The summaries taken, one a time the app went to the background. */
        @JvmField
        val storage = Storage(ApmTask.TASK_STATISTIC)
    }
}
