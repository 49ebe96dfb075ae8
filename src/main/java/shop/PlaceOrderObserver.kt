package shop

import app.error.ApiExceptionMapper
import app.model.Order
import app.presentation.NavigatingObserver
import app.presentation.Navigator
import app.resource.Resource
import com.ixvadex.abc.exception.AppException

/**
 * The booking's answer: the order, paired with the payment type it was booked with, so the screen
 * knows whether to thank for a cash order or open the payment page.
 */
class PlaceOrderObserver(
    private val viewModel: CheckoutViewModel,
    private val paymentType: String,
    appExceptionFactory: ApiExceptionMapper,
    navigator: Navigator
) : NavigatingObserver<Order>(appExceptionFactory, navigator) {

    override fun onNext(value: Order) {
        viewModel.addressCitiesEvent.value = Resource.success(Pair(paymentType, value))
    }

    override fun handleError(appException: AppException) {
        viewModel.addressCitiesEvent.value = Resource.error(null, appException.message)
    }

    override fun handleFallback(appException: AppException) {
        viewModel.loading.value = true
    }
}
