/*
 * Process-wide holder of projects waiting to start; start launches each queued project once.
 */
package launcher

import android.content.Context

/**
 * Holds the projects added and starts those not started yet.
 */
class ProjectManager private constructor() {
    private val pending = mutableListOf<Project>()

    fun addProject(project: Project) {
        pending.add(project)
    }

    fun start() {
        // The queue is copied and cleared before any project starts, so a later start call never
        // starts a project twice.
        val projects = pending.toList()
        pending.clear()
        projects.forEach { it.start() }
    }

    companion object {
        private val instance = ProjectManager()

        @JvmStatic
        fun getInstance(context: Context): ProjectManager = instance
    }
}
