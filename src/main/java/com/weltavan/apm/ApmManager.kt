package com.weltavan.apm

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.weltavan.apm.api.ApmTask
import com.weltavan.apm.core.job.fileinfo.FileInfoJob
import com.weltavan.apm.core.job.statistic.StatisticJob

/**
 * The APM's floating panel that the screens switch on and off: opening it starts the APM tasks
 * (Manager.startWork) and shows, over the screen, which tasks run and what they collected;
 * closing it stops the tasks and takes the panel away. Whether it is open is kept across starts.
 */
object ApmManager {
    private const val PREFS = "apm_ui"
    private const val KEY_OPEN = "open"
    private const val REFRESH = 1000L
    private val PANEL_ID = android.R.id.custom

    @JvmStatic
    fun hasOpenUi(context: Context?): Boolean =
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getBoolean(KEY_OPEN, false) ?: false

    @JvmStatic
    fun openApmUi(activity: Activity) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_OPEN, true).apply()
        Manager.instance.startWork(activity)
        val decor = activity.window.decorView as? ViewGroup ?: return
        if (decor.findViewById<TextView>(PANEL_ID) != null) return
        val panel = TextView(activity)
        panel.id = PANEL_ID
        panel.setTextColor(Color.WHITE)
        panel.setBackgroundColor(Color.argb(0xCC, 0, 0, 0))
        panel.textSize = 11f
        panel.setPadding(16, 16, 16, 16)
        decor.addView(panel, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
        refresh(panel)
    }

    @JvmStatic
    fun closeApmUi(context: Context?) {
        context ?: return
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_OPEN, false).apply()
        Manager.instance.stopWork()
        val decor = (context as? Activity)?.window?.decorView as? ViewGroup ?: return
        decor.findViewById<TextView>(PANEL_ID)?.let { decor.removeView(it) }
    }

    private fun refresh(panel: TextView) {
        panel.text = summary()
        panel.postDelayed({ if (panel.parent != null) refresh(panel) }, REFRESH)
    }

    /** One line a task (on or off) and one a table (how many records, the last one). */
    @JvmStatic
    fun summary(): String {
        val lines = ArrayList<String>()
        val tasks = Manager.instance.taskManager?.getAllTask() ?: emptyList()
        for (task in tasks.sortedBy { it.name }) lines.add(task.name + ": " + if (task.isCanWork) "on" else "off")
        val storages = ApmTask.sAllStorage.values + StatisticJob.storage + FileInfoJob.storage
        for (storage in storages) {
            val rows = storage.getAll()
            lines.add(storage.name + " (" + rows.size + ")" + (rows.lastOrNull()?.let { " $it" } ?: ""))
        }
        return lines.joinToString("\n")
    }
}
