/*
 * Writes task log lines at FINE level and renders durations as padded µs, ms or s strings.
 */
package app.tasks

import java.util.logging.Logger

object TaskLogger {

    fun log(logger: Logger, task: Task, queue: TaskQueue, message: String) {
        val logMessage = "${queue.name} ${String.format("%-22s", message)}: ${task.name}"
        logger.fine(logMessage)
    }

    /**
     * Rounds half away from zero in a unit chosen by size, padded to six characters: 1,500,000 ns
     * gives (1500000+500000)/1000000 = 2 ms.
     */
    fun formatDuration(nanos: Long): String {
        val result = when {
            nanos <= -999500000 -> "${(nanos - 500000000) / 1000000000} s "
            nanos <= -999500 -> "${(nanos - 500000) / 1000000} ms"
            nanos <= 0 -> "${(nanos - 500) / 1000} µs"
            nanos < 999500 -> "${(nanos + 500) / 1000} µs"
            nanos < 999500000 -> "${(nanos + 500000) / 1000000} ms"
            else -> "${(nanos + 500000000) / 1000000000} s "
        }
        return String.format("%6s", result)
    }
}
