package app.shop

import app.error.ApiExceptionMapper
import app.model.CartItem
import app.presentation.ErrorHandlingObserver
import app.resource.Resource
import app.resource.ResourceLiveData
import app.shop2.PlaceOrderUseCase
import com.ixvadex.abc.exception.AppException

/**
 * Sends a cart line's new quantity. The line shows as updating until the shop answers; then the
 * cart list gets the line with its new quantity and the totals are read again. A failure leaves the
 * quantity as it was and reports the message through the delete/update event.
 */
class UpdateItemTask(
    val item: CartItem,
    val model: CartViewModel,
    val useCase: PlaceOrderUseCase,
    val params: PlaceOrderUseCase.Params,
    val resultEvent: ResourceLiveData<Resource<CartItem>>,
    val exceptionFactory: ApiExceptionMapper
) {
    fun execute() {
        // Marked and posted before the request so the row shows it is busy at once.
        item.isUpdating = true
        post(item)
        useCase.execute(params, object : ErrorHandlingObserver<CartItem>(exceptionFactory) {
            override fun onNext(t: CartItem) {
                // The answered line replaces the local one, then loadCartInfo reads the totals
                // again.
                t.isUpdating = false
                post(t)
                model.loadCartInfo()
            }

            override fun handleError(appException: AppException) {
                item.isUpdating = false
                post(item)
                resultEvent.value = Resource.error(null, appException.message)
            }
        })
    }

    private fun post(line: CartItem) {
        val items = model.cartItemsLiveData
        // Without a loaded list nothing is posted; a line whose itemId is absent changes nothing.
        items.value?.data?.let { list ->
            items.value = Resource.success(list.map { if (it.itemId == line.itemId) line else it })
        }
    }
}
