/*
 * One Dagger factory class that serves several bindings. kind chooses what build makes, and
 * dependency supplies its single input, cast to the type that product needs. Every get calls build
 * again and returns a new object.
 */
package app.shop2

import app.data.ItemRepository
import app.data.LabelSource
import app.parking.RemainingTimeRepository
import api.CatalogApi
import api.LoyaltyApi
import api.ShopApi
import viewmodel.ViewModelFactory
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import app.parking2.DeleteCarUseCase
import app.labels.LabelUseCase
import usecase.GetTermsUseCase
import retrofit2.Retrofit

/**
 * Kind picks the product; any value other than 0 through 6 yields GetTermsUseCase.
 */
class MapperFactory<T>(val dependency: javax.inject.Provider<*>, val kind: Int) : dagger.internal.Factory<T> {
    /**
     * The cast to T is unchecked, so a kind paired with the wrong T fails where the result is
     * used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any {
        when (kind) {
            4->{
                // Kind 4 asks the provided Retrofit instance to generate the CatalogApi
                // implementation.
                return (dependency.get() as Retrofit).create(CatalogApi::class.java)
            }
            1->{
                return GetCategoriesUseCase(dependency.get() as ShopApi)
            }
            0->{
                return GetShopByIdUseCase(dependency.get() as ShopApi)
            }
            5->{
                return RemainingTimeRepository(dependency.get() as ShopApi)
            }
            3->{
                return LabelUseCase(dependency.get() as LabelSource)
            }
            6->{
                return ViewModelFactory(dependency.get() as Map<Class<out ViewModel>, Provider<ViewModel>>)
            }
            2->{
                return DeleteCarUseCase(dependency.get() as ItemRepository)
            }
            else->{
                return GetTermsUseCase(this.dependency.get() as LoyaltyApi)
            }
        }
    }
}
