package app.mapping

import api.ShopApi
import app.data.DataStore
import app.data.PlaybackControls
import app.domain.usecase.GetEventsUseCase
import app.error.ApiExceptionMapper
import app.presentation.SplashNavigator
import app.shop2.CheckoutTokenUseCase
import app.ui2.EventsViewModel
import javax.inject.Provider

/**
 * Kind 0 builds the shop customer token request from the shop API, the session and the data
 * store; any other kind builds the events view model from the events use case, the error mapper
 * and the navigator.
 */
class DataMappingFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val kind: Int
) : Provider<Any> {
    /**
     * A provider wired for the other kind fails its cast with ClassCastException at get(), not at
     * construction.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                return CheckoutTokenUseCase(
                    first.get() as ShopApi,
                    second.get() as PlaybackControls,
                    third.get() as DataStore
                )
            }
            else -> {
                // The base fields are set after construction, so the view model's init code sees
                // them unset.
                return EventsViewModel(first.get() as GetEventsUseCase).apply {
                    _appExceptionFactory = second.get() as ApiExceptionMapper
                    _appNavigator = third.get() as SplashNavigator
                }
            }
        }
    }
}
