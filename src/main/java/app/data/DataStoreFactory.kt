package app.data

import dagger.internal.Factory

/**
 * Builds the in-memory [DataStore]; the component caches the one it hands out.
 */
class DataStoreFactory : Factory<DataStore> {
    /**
     * Each call yields a new store with every field null.
     */
    override fun get(): DataStore = DataStore()

    object InstanceHolder {
        @JvmField
        val INSTANCE = DataStoreFactory()
    }
}
