package com.welrazo.piaoxingqiu.app.base.dialog.prioritydialog

import android.os.Handler
import android.os.Looper
import java.util.TreeMap

/**
 * One slot of screen space shared by queued UI (dialogs, pages): each entry is a priority with the
 * runnable that shows it. Only one entry runs at a time, the highest priority first; it keeps the
 * slot until it is removed (its lifecycle fragment goes away), then the next one runs.
 */
class RunnablePriorityHelper {
    private val entries = TreeMap<Int, Runnable>(Comparator.reverseOrder())
    private var running: Int? = null
    private val handler = Handler(Looper.getMainLooper())

    @Synchronized
    fun find(priority: Int): Runnable? = entries[priority]

    fun put(priority: Int, runnable: Runnable) {
        synchronized(this) { entries[priority] = runnable }
        if (Looper.myLooper() == Looper.getMainLooper()) runNext() else handler.post { runNext() }
    }

    fun remove(priority: Int) {
        synchronized(this) {
            entries.remove(priority)
            if (running == priority) running = null
        }
        handler.post { runNext() }
    }

    private fun runNext() {
        val next: Runnable
        synchronized(this) {
            if (running != null || entries.isEmpty()) return
            val first = entries.firstEntry()
            running = first.key
            next = first.value
        }
        next.run()
    }
}
