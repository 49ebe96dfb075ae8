package app.registry

import android.util.Log

/** Logging for the hex helpers of AppHelpers. */
object HashUtil {
    /** Logs [message] followed by the error's own message under [tag]. */
    @JvmStatic
    fun logError(e: Throwable, message: StringBuilder, tag: String) {
        // append changes the caller's builder; a null error message appends the text "null".
        Log.e(tag, message.append(e.message).toString(), e)
    }
}
