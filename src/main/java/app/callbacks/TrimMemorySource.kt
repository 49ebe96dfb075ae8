package app.callbacks

import androidx.core.util.Consumer

/**
 * Source of trim memory events.
 */
public interface TrimMemorySource {
    /**
     * Adds a trim memory listener.
     */
    public fun addOnTrimMemoryListener(listener: Consumer<Int>)

    /**
     * Removes a trim memory listener.
     */
    public fun removeOnTrimMemoryListener(listener: Consumer<Int>)
}
