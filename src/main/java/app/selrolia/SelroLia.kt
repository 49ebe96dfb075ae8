/*
 * Holds a nullable value and registers a provider under a fixed key that saves it.
 */
package app.selrolia

import androidx.savedstate.SavedStateRegistry as DataSourceConfig

abstract class SelroLia<T>(val registry: DataSourceConfig) {

    var value: T? = null

    val key: String = "instance_saver__movie"
    
    init {
        // Unregistering first avoids the registry's duplicate-key error. With one shared key, only
        // the newest instance's provider stays registered.
        registry.unregisterSavedStateProvider(key)
        registry.registerSavedStateProvider(key, MovieStateProvider(this))
    }
}
