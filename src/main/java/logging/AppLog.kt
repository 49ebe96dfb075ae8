package logging

import timber.log.Timber

/** The app's debug log. */
object AppLog {
    /**
     * Debug priority; printed only where a Timber tree is planted.
     */
    fun log(message: String) = Timber.d(message)
}
