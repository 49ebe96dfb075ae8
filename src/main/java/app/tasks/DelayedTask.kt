package app.tasks

/** A daemon task whose result is produced by [supplier].  */
class DelayedTask(name: String, private val supplier: () -> Long) : Task(name, true) {

    /**
     * Each run returns whatever supplier yields. Exceptions from supplier propagate unchanged.
     */
    override fun runOnce() = supplier()
}
