/*
 * Runs each command at once on the calling thread.
 */
package app.executor

import java.util.concurrent.Executor

/**
 * Direct, same-thread executor.
 */
class DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        // Exceptions from the command propagate straight to the caller of execute.
        command.run()
    }

    companion object {

        @JvmField
        val instance = DirectExecutor()
    }
}
