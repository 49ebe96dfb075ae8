/*
 * Requests a new card and reports progress on the view model's newCardState: LOADING first, then
 * SUCCESS with the card once the session update has also finished, or ERROR with the mapped
 * message if either call throws.
 */
package app.card.work

import app.resource.Resource
import app.resource.ResourceStatus
import app.session.UpdateSessionUseCase
import java.util.concurrent.CancellationException

/**
 * Requests a new card and refreshes the session.
 */
class NewCardFetcher(private val viewModel: SetCardViewModel) {

    /**
     * Publishes loading, then the new card or the mapped error message.
     */
    suspend operator fun invoke() {
        try {
            viewModel.newCardState.value =
                Resource(status = ResourceStatus.LOADING)

            val result = viewModel.getNewCardUseCase.execute(Unit)

            // The session update runs before SUCCESS is published, so if it throws, the state ends
            // as ERROR even though the card was already fetched.
            viewModel.updateSessionUseCase.execute(UpdateSessionUseCase.Params(false))

            viewModel.newCardState.value =
                Resource(status = ResourceStatus.SUCCESS, data = result)

        } catch (throwable: Throwable) {
            // Rethrown so that coroutine cancellation propagates instead of being shown as an
            // error state.
            if (throwable is CancellationException) throw throwable
            val mapped = viewModel.errorMapper().map(throwable)

            viewModel.newCardState.value =
                Resource(status = ResourceStatus.ERROR, message = mapped.message)
        }
    }
}
