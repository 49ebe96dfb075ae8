package app.callbacks

import android.content.Context
import androidx.core.content.ContextCompat

/** Colours from the app's resources, for the running theme. */
object ColorHelper {
    /**
     * Resolves against the given context's theme, so pass a themed context.
     */
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
