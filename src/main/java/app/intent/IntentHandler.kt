package app.intent

import android.content.Intent

/** A screen that acts on an intent handed to it later (a link, a push). */
interface IntentHandler {
    /**
     * Returns nothing, so the caller gets no sign of whether the intent was used.
     */
    fun handle(intent: Intent)
}
