/*
 * Sends card-point results into CardPointsViewModel.cardPoints. Each emitted amount and currency
 * pair is stored as a SUCCESS resource. Each AppException passed to handleError is stored as an
 * ERROR resource that carries only its message, with no data or action.
 */
package app.rewards

import app.error.ApiExceptionMapper
import app.presentation.NavigatingObserver
import app.presentation.Navigator
import com.ixvadex.abc.exception.AppException
import java.math.BigDecimal
import app.resource.Resource
import app.resource.ResourceStatus

class CardPointsObserver(
    private val viewModel: CardPointsViewModel,
    exceptionFactory: ApiExceptionMapper,
    navigator: Navigator
) : NavigatingObserver<Pair<BigDecimal, String>>(
    exceptionFactory,
    navigator,
    0
) {

    override fun onNext(value: Pair<BigDecimal, String>) {
        viewModel.cardPoints.value = Resource(ResourceStatus.SUCCESS, value)
    }

    override fun handleError(exception: AppException) {
        viewModel.cardPoints.value = Resource(ResourceStatus.ERROR, null, exception.message, null, null)
    }
}
