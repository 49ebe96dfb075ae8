package app.di

import app.presentation.SplashNavigator
import viewmodel.BaseViewModel
import javax.inject.Provider

/**
 * The value of a provider as the type the receiving constructor parameter asks for; a provider of
 * another type fails with ClassCastException where the value is passed.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Provider<*>.value(): T = get() as T

/** Gives a view model built by a factory the error mapper and navigator of its base class. */
fun <V : BaseViewModel> V.withBase(exceptionMapper: Provider<*>, navigator: Provider<*>): V = apply {
    // The error mapper's type is inferred from the field; the navigator must be a SplashNavigator.
    _appExceptionFactory = exceptionMapper.value()
    _appNavigator = navigator.value<SplashNavigator>()
}
