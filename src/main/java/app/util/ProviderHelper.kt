package app.util

import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * Helpers the members injectors use for fields that take a provider's value late.
 */
object ProviderHelper {
    /** The phone number utility, built on first use and kept after. */
    @JvmStatic
    fun <T> phoneNumberCache(provider: Provider<T>): Lazy<T> = DoubleCheck.lazy(provider)
}
