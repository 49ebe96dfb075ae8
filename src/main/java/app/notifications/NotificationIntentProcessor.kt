package app.notifications

import android.content.Context
import android.content.Intent

/**
 * Processes a notification [Intent] received through a [Context].
 */
interface NotificationIntentProcessor {
    /**
     * Suspends, so it must be called from a coroutine; the intent is handled against the given
     * context.
     */
    suspend fun processFromContext(context: Context, intent: Intent)
}
