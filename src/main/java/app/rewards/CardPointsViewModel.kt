/*
 * Holds the card-points LiveData that CardPointsObserver fills. It exposes the use case and the
 * exception mapper so that callers can run the load and build that observer. Clearing the view
 * model disposes the use case.
 */
package app.rewards

import androidx.lifecycle.MutableLiveData
import app.error.ApiExceptionMapper
import app.presentation.Navigator
import viewmodel.BaseViewModel
import java.math.BigDecimal
import app.resource.Resource
import usecase.GetCardPointsUseCase

class CardPointsViewModel(
    private val getCardPointsUseCase: GetCardPointsUseCase,
    private val appExceptionFactory: ApiExceptionMapper,
    val navigator: Navigator
) : BaseViewModel() {
    val useCase: GetCardPointsUseCase get() = getCardPointsUseCase
    val exceptionFactory: ApiExceptionMapper get() = appExceptionFactory

    val cardPoints = MutableLiveData<Resource<Pair<BigDecimal, String>>>()

    override fun onCleared() {
        getCardPointsUseCase.dispose()
    }
}
