/*
 * Handles the result of applying a coupon, taking one of two paths on reloadPending. Without a
 * pending reload it stores the code and new total in the current cart info and emits a ViewState
 * with isVisible false. With one, it compares discounts and then either accepts the coupon and
 * reloads the cart, or removes the coupon through CartUpdateObserver.
 */
package app.shop

import app.error.ApiExceptionMapper
import app.model.PromoCodeUpdate
import app.presentation.Navigator
import app.presentation.NavigatingObserver
import app.resource.Resource
import com.ixvadex.abc.exception.AppException
import kotlin.math.absoluteValue

class SelectedItemObserver(
    private val viewModel: CartViewModel,
    private val couponCode: String,
    appExceptionFactory: ApiExceptionMapper,
    navigator: Navigator
) : NavigatingObserver<PromoCodeUpdate>(appExceptionFactory, navigator) {

    override fun onNext(priceResult: PromoCodeUpdate) {
        val reloading = viewModel.reloadPending
        val cartInfoLiveData = viewModel.cartInfoLiveData
        val cartUpdateEvent = viewModel.cartUpdateEvent

        if (!reloading) {

            // hasCoupon is set even when no cart info is held, but the cart info and the event are
            // posted only if cartInfoLiveData holds non-null data.
            viewModel.hasCoupon = true
            (cartInfoLiveData.value)?.let { cartResult ->

                cartResult.data?.apply {
                    // The qualified this is needed because plain this inside apply is the cart
                    // data, which has its own couponCode.
                    this.couponCode = this@SelectedItemObserver.couponCode
                    this.discountedTotalPrice = priceResult.newTotalPrice
                    cartInfoLiveData.value = Resource.success(this)

                    cartUpdateEvent.value = Resource.success(
                        ViewState(
                            reloading = true,
                            isVisible = false,
                            data = priceResult
                        )
                    )
                }

            }

        } else {
            val discountedPrice = (cartInfoLiveData.value)?.data?.discountAmount?.absoluteValue
                ?: 0.0

            // Example: a cart discount of 5.0 against an update discount of -8.0 compares 5.0 <
            // 8.0 and accepts. A null update discount becomes Double.MAX_VALUE, so any finite cart
            // discount accepts, while equal amounts go to removal.
            val previousPrice = priceResult.discountAmount?.absoluteValue ?: Double.MAX_VALUE
            // after updating the coupon discount price increases.. it means that code was valid
            // so we change coupon state to true
            if (discountedPrice < previousPrice) {

                viewModel.hasCoupon = true
                cartUpdateEvent.value = Resource.success(
                    ViewState(
                        reloading = true,
                        isVisible = true,
                        data = priceResult
                    )
                )
                // The event is posted before the item list and cart info are fetched again.
                viewModel.loadCartItems()
                viewModel.loadCartInfo()
                //  if the coupon code is not valid price amount will be the same after
                // invoking the use case to apply the coupon.. in that case we have to remove
                // the coupon from the cart
            } else {
                val couponSubscriber = CartUpdateObserver(
                    viewModel,
                    priceResult,
                    viewModel.appExceptionFactory,
                    viewModel.navigator
                )

                // CartUpdateObserver receives priceResult so it has the rejected update when the
                // removal finishes.
                viewModel.removeCouponCodeUseCase.execute(Unit, couponSubscriber)
            }
        }
    }

    override fun handleFallback(appException: AppException) {
        viewModel.loading.value = true
    }

    /**
     * An error is reported through the same cartUpdateEvent that the success paths write.
     */
    override fun handleError(appException: AppException) {
        viewModel.cartUpdateEvent.value = Resource.error(null, appException.message)

    }
}
