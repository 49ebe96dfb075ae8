/*
 * Loops taking tasks from the TaskRunner under its lock and running each outside it, returning
 * when awaitTaskToRun gives null. If a run fails, a replacement worker is handed to the backend
 * before the exception leaves run(). Timing uses the backend clock only when FINE logging is on.
 */
package app.tasks

import java.util.logging.Level
import kotlin.concurrent.withLock

class TaskRunnerWorker(private val runner: TaskRunner) : Runnable {

    override fun run() {
        while (true) {
            // Waiting happens while the lock is held; a null result ends this worker.
            val task = runner.lock.withLock { runner.awaitTaskToRun() }
                ?: return

            // The !! throws if a task arrives without a queue set.
            val queue = task.queue!!
            var completedNormally = false
            val loggingEnabled = runner.logger.isLoggable(Level.FINE)

            val startNanos: Long
            if (loggingEnabled) {
                startNanos = queue.taskRunner.backend.nanoTime()
                TaskLogger.log(runner.logger, task, queue, "starting")
            } else {
                // -1 marks that no start time was taken; it is read only when logging is on.
                startNanos = -1
            }

            try {
                try {
                    TaskRunner.runTask(runner, task)
                    completedNormally = true
                } finally {
                    if (!completedNormally) {
                        // Hand this worker back to the backend before the failure propagates
                        runner.lock.withLock { runner.backend.execute(runner, this) }
                    }
                }
            } finally {
                // Either outcome is logged here; after a failure the exception still propagates
                // once this block ends.
                if (completedNormally) {
                    if (loggingEnabled) {
                        TaskLogger.log(
                            runner.logger,
                            task,
                            queue,
                            "finished run in ${TaskLogger.formatDuration(queue.taskRunner.backend.nanoTime() - startNanos)}"
                        )
                    }
                } else {
                    if (loggingEnabled) {
                        TaskLogger.log(
                            runner.logger,
                            task,
                            queue,
                            "failed a run in ${TaskLogger.formatDuration(queue.taskRunner.backend.nanoTime() - startNanos)}"
                        )
                    }
                }
            }
        }
    }
}
