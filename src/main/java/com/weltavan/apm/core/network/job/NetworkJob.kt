/*
 * Drains the requests that NetworkTrigger queued and appends each one as a JSON row to the network
 * table.
 */
package com.weltavan.apm.core.network.job

import com.weltavan.apm.api.ApmTask
import com.weltavan.apm.core.tasks.Task
import com.weltavan.apm.core.trigger.NetworkTrigger
import org.json.JSONObject

/** Moves the network requests its trigger reported into the network table. */
class NetworkJob(trigger: NetworkTrigger) : Task(trigger) {
    override val name = ApmTask.TASK_NET

    override fun run() {
        // With no network table it returns before polling, so the requests stay queued.
        val storage = ApmTask.sAllStorage[ApmTask.TASK_NET] ?: return
        while (true) {
            // poll returns null once the queue is empty, which ends the loop.
            val request = NetworkTrigger.pending.poll() ?: break
            storage.add(JSONObject(request))
        }
    }
}
