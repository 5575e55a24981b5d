package launcher

/**
 * One start-up step. run is called on the main thread once the tasks it follows have finished;
 * the task calls finish when its work is done, at once or later (after a request or a dialog).
 */
abstract class Task(val name: String) {
    internal var onFinish: (() -> Unit)? = null
    private var finished = false

    abstract fun run()

    fun finish() {
        if (finished) return
        finished = true
        onFinish?.invoke()
    }
}

/** Makes the task for each name that a project adds. */
interface TaskCreator {
    fun createTask(taskName: String): Task
}
