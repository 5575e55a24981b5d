package launcher

/**
 * Told, on the main thread, when a project starts, as each of its tasks finishes, and when all
 * of them have finished.
 */
interface ProjectExecuteListener {
    fun onProjectStart()
    fun onTaskFinish(taskName: String?)
    fun onProjectFinish()
}
