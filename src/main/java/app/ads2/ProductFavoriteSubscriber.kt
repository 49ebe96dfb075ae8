/*
 * Reports the result of a favourite toggle to HomeViewModel.productFavoriteEvent. Success carries
 * the product with the requested state, and an error carries only the mapped message.
 */
package app.ads2

import app.error.ApiExceptionMapper
import app.model.ShopItem
import app.presentation.ErrorHandlingObserver
import app.resource.Resource
import app.resource.ResourceStatus
import com.ixvadex.abc.exception.AppException

class ProductFavoriteSubscriber(
        private val viewModel: HomeViewModel,
        private val product: ShopItem,
        private val isFavorite: Boolean,
        exceptionFactory: ApiExceptionMapper) : ErrorHandlingObserver<Unit>(exceptionFactory) {

    override fun handleError(e: AppException) = viewModel.run {
        productFavoriteEvent.setValue(Resource(ResourceStatus.ERROR, message = e.message))
    }

    override fun onNext(t: Unit) = viewModel.run {
        // The pair holds the state that was requested, since the use case emits only Unit.
        productFavoriteEvent.setValue(Resource(ResourceStatus.SUCCESS, Pair(product, isFavorite)))
    }
}
