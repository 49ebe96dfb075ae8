/*
 * Acts as a Dagger factory whose get() runs a fresh build() on each call and hands the result back
 * under the caller's type parameter.
 */
package app.launch

import android.app.Application
import android.content.Context
import api.ShopApi
import app.data.ItemSource
import javax.inject.Provider
import app.error.ConnectionFactory
import app.shop2.AddToCartUseCase
import app.shop2.PlaceOrderUseCase
import com.ixvadex.abc.App

// Builds the dependency selected by [id] from the value of [provider].
class UseCaseBindingFactory<T>(val provider: Provider<*>, val id: Int) : dagger.internal.Factory<T> {
    /**
     * The cast to T is unchecked because of erasure, so a T that does not match what id builds
     * fails only where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any {
        // Ids 0, 3 and 4 expect a ShopApi, 1 an ItemSource, and 2 an App, which is returned as it
        // is. Any other id expects an Application, and a provider of the wrong type throws
        // ClassCastException.
        return when (id) {
            0 -> UpdateSettingsUseCase(provider.get() as ShopApi)
            1 -> ConnectionFactory(provider.get() as ItemSource)
            2 -> provider.get() as App
            3 -> AddToCartUseCase(provider.get() as ShopApi)
            4 -> PlaceOrderUseCase(provider.get() as ShopApi)
            else -> {
                val context: Context = provider.get() as Application
                // Mode 0 is Context.MODE_PRIVATE, and the file name is the package name plus
                // _preferences; for example, com.example opens com.example_preferences.
                context.getSharedPreferences(context.packageName + "_preferences", 0)
            }
        }
    }
}
