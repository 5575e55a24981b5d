package com.weltavan.apm.core.tasks

import com.weltavan.apm.core.trigger.Trigger

/** One collection job: its trigger decides when run() takes a metric; only a switched-on task works. */
abstract class Task(private val trigger: Trigger) {
    abstract val name: String

    @Volatile
    var isCanWork = false

    open fun start() {
        trigger.activate(this)
    }

    open fun stop() {
        trigger.deactivate()
    }

    /** Takes one metric and stores it. */
    abstract fun run()
}
