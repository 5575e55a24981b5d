/*
 * Activates a task trigger that calls startMetric each time the process lifecycle reaches ON_STOP,
 * that is, when the app goes to the background. Each activate call adds another
 * ApplicationObserver to ProcessLifecycleOwner.
 */
package com.weltavan.apm.core.trigger

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.weltavan.apm.core.tasks.Task

public class AppEndTrigger : Trigger() {

    public override fun activate(task: Task?) {
        super.activate(task)
        registerObserver()
    }

    @Synchronized
    private fun registerObserver(){
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())
    }

    inner class ApplicationObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onBackground() {
             this@AppEndTrigger.startMetric()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
        }
    }
}
