/*
 * Passes the outcome of a favorite change into the view model. A ShopItem's isFavorite, with null
 * read as false, becomes a success in favoriteEvents, and an error becomes an error carrying its
 * message. The fallback case only sets loading to true.
 */
package app.shop

import app.error.ApiExceptionMapper
import app.model.ShopItem
import app.presentation.Navigator
import app.presentation.NavigatingObserver
import app.resource.Resource
import com.ixvadex.abc.exception.AppException

class FavoriteObserver(
    private val viewModel: ShopItemViewModel,
    appExceptionFactory: ApiExceptionMapper,
    navigator: Navigator
) : NavigatingObserver<ShopItem>(appExceptionFactory, navigator) {

    override fun onNext(value: ShopItem) {
        viewModel.favoriteEvents.value = Resource.success(value.isFavorite == true)

    }

    override fun handleError(appException: AppException) {
        viewModel.favoriteEvents.value = Resource.error(null, appException.message)
    }

    override fun handleFallback(appException: AppException) {
        viewModel.loading.value = true
    }
}
