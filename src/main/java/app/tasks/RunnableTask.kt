package app.tasks

/**
 * A task that runs a block of code once and then reports -1.
 */
class RunnableTask(name: String, daemon: Boolean, private val block: () -> Unit) : Task(name, daemon) {

    /**
     * Returns -1 whenever block returns normally. Exceptions from block propagate.
     */
    override fun runOnce(): Long {
        block.invoke()
        return -1
    }
}
