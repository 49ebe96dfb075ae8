package app.shop

import app.error.ApiExceptionMapper
import app.model.PromoCodeUpdate
import app.presentation.NavigatingObserver
import app.presentation.Navigator
import app.resource.Resource
import com.ixvadex.abc.exception.AppException

/**
 * The coupon that did not raise the discount has been taken off the cart again: the cart no longer
 * has a coupon, the screen says so (with the discount the coupon would have given) and reads the
 * cart again.
 */
class CartUpdateObserver(
    private val viewModel: CartViewModel,
    private val priceResult: PromoCodeUpdate,
    appExceptionFactory: ApiExceptionMapper,
    navigator: Navigator
) : NavigatingObserver<PromoCodeUpdate>(appExceptionFactory, navigator) {

    /**
     * The emitted value is ignored; the screen shows the priceResult this observer was built with.
     */
    override fun onNext(value: PromoCodeUpdate) {
        viewModel.hasCoupon = false
        // Not reloading and not visible, carrying that earlier discount.
        viewModel.cartUpdateEvent.value = Resource.success(ViewState(reloading = false, isVisible = false, data = priceResult))
        // The coupon flag is cleared before both reloads start.
        viewModel.loadCartItems()
        viewModel.loadCartInfo()
    }

    override fun handleError(appException: AppException) {
        // No data, only the message.
        viewModel.cartUpdateEvent.value = Resource.error(null, appException.message)
    }

    /**
     * The fallback only raises the loading flag.
     */
    override fun handleFallback(appException: AppException) {
        viewModel.loading.value = true
    }
}
