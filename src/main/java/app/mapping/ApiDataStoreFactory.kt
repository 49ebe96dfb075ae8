package app.mapping

import api.ShopApi
import app.data.DataStore
import app.shop2.SubscribeEmailUseCase
import javax.inject.Provider

/**
 * Builds the shop newsletter subscription from the shop API and the data store.
 */
class ApiDataStoreFactory(private val api: Provider<*>, private val dataStore: Provider<*>) : Provider<Any> {
    /**
     * Both providers are read on every get(), so each call builds a new use case.
     */
    override fun get(): Any = SubscribeEmailUseCase(api.get() as ShopApi, dataStore.get() as DataStore)
}
