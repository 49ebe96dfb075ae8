/*
 * Holds the card use cases and two state holders. NewCardFetcher reads getNewCardUseCase and
 * updateSessionUseCase from here and writes newCardState.
 */
package app.card.work

import viewmodel.BaseViewModel
import app.resource.Resource
import app.resource.ResourceLiveData
import model.BalanceLoadResult
import app.request.UpdateIdAction
import app.request.FetchUserAction
import app.session.UpdateSessionUseCase

class SetCardViewModel(
	val setCardUseCase: UpdateIdAction,
	val getNewCardUseCase: FetchUserAction,
	val updateSessionUseCase: UpdateSessionUseCase,
) : BaseViewModel() {
	val cardState = ResourceLiveData<Resource<BalanceLoadResult>>()
	val newCardState = ResourceLiveData<Resource<BalanceLoadResult>>()
}
