package com.weltavan.apm.core.trigger

import android.os.Handler
import android.os.Looper
import com.weltavan.apm.core.tasks.Task
import java.util.concurrent.ConcurrentLinkedQueue

/** Decides when a task takes its metric; startMetric runs it while the task is switched on. */
abstract class Trigger {
    @Volatile
    protected var task: Task? = null

    open fun activate(task: Task?) {
        this.task = task
    }

    open fun deactivate() {
        task = null
    }

    fun startMetric() {
        task?.let { if (it.isCanWork) it.run() }
    }

    protected companion object {
        val handler = Handler(Looper.getMainLooper())
    }
}

/** Runs the task once, delay ms after it starts. */
open class DelayTrigger(private val delay: Long) : Trigger() {
    protected open val run = Runnable { startMetric() }

    override fun activate(task: Task?) {
        super.activate(task)
        handler.removeCallbacks(run)
        handler.postDelayed(run, delay)
    }

    override fun deactivate() {
        handler.removeCallbacks(run)
        super.deactivate()
    }
}

/** Runs the task delay ms after it starts, then every interval ms until it stops. */
class IntervalTrigger(delay: Long, intervalTime: Number) : DelayTrigger(delay) {
    private val interval = intervalTime.toLong()
    override val run: Runnable = object : Runnable {
        override fun run() {
            startMetric()
            handler.postDelayed(this, interval)
        }
    }
}

/** Runs the task for each network request reported while it is active; the task takes the queued requests. */
class NetworkTrigger : Trigger() {
    override fun activate(task: Task?) {
        super.activate(task)
        active = this
    }

    override fun deactivate() {
        if (active === this) active = null
        super.deactivate()
    }

    companion object {
        @Volatile
        private var active: NetworkTrigger? = null

        /** The requests reported and not yet taken. */
        @JvmField
        val pending = ConcurrentLinkedQueue<Map<String, Any?>>()

        @JvmStatic
        fun report(request: Map<String, Any?>) {
            val trigger = active ?: return
            pending.add(request)
            trigger.startMetric()
        }
    }
}
