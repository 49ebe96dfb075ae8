/*
 * Forwards the Order produced for a product into the cart view model's addressCitiesEvent, paired
 * with the sku given at construction. An error posts an error with the exception message, and the
 * fallback case only sets loading to true.
 */
package app.shop

import app.error.ApiExceptionMapper
import app.model.Order
import app.presentation.Navigator
import app.presentation.NavigatingObserver
import app.resource.Resource
import com.ixvadex.abc.exception.AppException

class SizesObserver(
    private val viewModel: CartViewModel,
    private val sku: String,
    appExceptionFactory: ApiExceptionMapper,
    navigator: Navigator
) : NavigatingObserver<Order>(appExceptionFactory, navigator) {

    override fun onNext(value: Order) {
        viewModel.addressCitiesEvent.value = Resource.success(Pair(sku, value))
    }

    override fun handleError(appException: AppException) {
        viewModel.addressCitiesEvent.value = Resource.error(null, appException.message)

    }

    override fun handleFallback(appException: AppException) {
        viewModel.loading.value = true
    }
}
