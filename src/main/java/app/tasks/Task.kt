package app.tasks

/**
 * A named unit of work that is run by a [TaskRunner].
 */
abstract class Task(val name: String, val daemon: Boolean) {

    /**
     * The queue this task belongs to; null until it has been set.
     */
    var queue: TaskQueue? = null

    var nextExecuteNanos: Long = -1

    /**
     * Runs the task.
     */
    abstract fun runOnce(): Long

    /**
     * Final, so every subclass prints as its name in log lines.
     */
    final override fun toString() = name
}
