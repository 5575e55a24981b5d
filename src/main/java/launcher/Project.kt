package launcher

import android.os.Handler
import android.os.Looper

/**
 * Start-up tasks and the order between them: a task runs once every task it follows has
 * finished; tasks with nothing left to wait for run as soon as the project starts.
 */
class Project private constructor(private val tasks: List<Task>, private val follows: Map<String, Set<String>>) {
    private val listeners = mutableListOf<ProjectExecuteListener>()
    private val started = mutableSetOf<String>()
    private val finished = mutableSetOf<String>()
    private val handler = Handler(Looper.getMainLooper())

    fun addListener(listener: ProjectExecuteListener) {
        listeners.add(listener)
    }

    internal fun start() {
        handler.post {
            listeners.forEach { it.onProjectStart() }
            runReadyTasks()
        }
    }

    private fun runReadyTasks() {
        if (finished.size == tasks.size) {
            listeners.forEach { it.onProjectFinish() }
            return
        }
        tasks.filter { it.name !in started && finished.containsAll(follows[it.name].orEmpty()) }.forEach { task ->
            started.add(task.name)
            task.onFinish = {
                handler.post {
                    finished.add(task.name)
                    listeners.forEach { it.onTaskFinish(task.name) }
                    runReadyTasks()
                }
            }
            task.run()
        }
    }

    class Builder {
        private var creator: TaskCreator? = null
        private val tasks = mutableListOf<Task>()
        private val follows = mutableMapOf<String, MutableSet<String>>()

        fun withTaskCreator(creator: TaskCreator) = apply { this.creator = creator }

        /** Adds the task of this name, made by the task creator. */
        fun add(taskName: String) = apply {
            tasks.add(requireNotNull(creator) { "withTaskCreator first" }.createTask(taskName))
        }

        /** The task added last runs after the named one. */
        fun after(taskName: String) = apply {
            follows.getOrPut(tasks.last().name) { mutableSetOf() }.add(taskName)
        }

        fun create() = Project(tasks.toList(), follows)
    }
}
