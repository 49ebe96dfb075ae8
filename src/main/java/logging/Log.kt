package logging

import timber.log.Timber

/** Verbose log lines whose [format] takes one value, e.g. a view's hash code as `%x`. */
object Log {
    /**
     * Timber takes the format first and the value as its only argument.
     */
    fun verbose(value: Any?, format: String) = Timber.v(format, value)
}
