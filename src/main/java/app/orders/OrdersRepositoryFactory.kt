package app.orders

import api.LoyaltyApi
import app.data.PlaybackControls
import app.domain.usecase.GetOffersUseCase
import javax.inject.Provider

/**
 * Builds the member's offers request from the loyalty API and the session.
 */
class OrdersRepositoryFactory(private val api: Provider<*>, private val session: Provider<*>) : Provider<Any> {
    /**
     * Builds a new use case on every get(), reading both providers each time.
     */
    override fun get(): Any = GetOffersUseCase(api.get() as LoyaltyApi, session.get() as PlaybackControls)
}
