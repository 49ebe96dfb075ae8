package app.callbacks

import android.content.res.Configuration
import androidx.core.util.Consumer

/**
 * Source of configuration change events.
 */
public interface ConfigurationChangeSource {

    /**
     * Adds a configuration change listener.
     *
     * @param changeListener
     */
    public fun addOnConfigurationChangedListener(
        changeListener: Consumer<Configuration>
    )

    /**
     * Removes a configuration change listener.
     *
     * @param changeListener
     */
    public fun removeOnConfigurationChangedListener(
        changeListener: Consumer<Configuration>
    )
}
