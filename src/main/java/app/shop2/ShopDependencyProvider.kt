package app.shop2

import app.data.ItemRepository
import app.data.LabelSource
import app.parking.RemainingTimeRepository
import api.CatalogApi
import api.LoyaltyApi
import api.ShopApi
import viewmodel.ViewModelFactory
import app.cars.DeleteCarUseCase
import app.labels.LabelUseCase
import app.loyalty.LoyaltyUseCase
import retrofit2.Retrofit

/**
 * Kind picks the product; any value other than 0 through 6 yields LoyaltyUseCase.
 */
class ShopDependencyProvider(val dependency: javax.inject.Provider<*>, val kind: Int) : dagger.internal.Factory<Any> {
    override fun get(): Any {
        when (kind) {
            4->{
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
                // The map is passed to the factory unchecked; its types are not verified here.
                return ViewModelFactory(dependency.get() as Map<*, *>)
            }
            2->{
                return DeleteCarUseCase(dependency.get() as ItemRepository)
            }
            else->{
                return LoyaltyUseCase(this.dependency.get() as LoyaltyApi)
            }
        }
    }
}
