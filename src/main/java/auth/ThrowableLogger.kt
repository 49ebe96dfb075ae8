package auth

import io.reactivex.functions.Consumer
import timber.log.Timber

/** Error consumer for UI click streams: logs what reached it. */
object ThrowableLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors that reach here are logged and not rethrown.
        Timber.e(t)
    }
}
