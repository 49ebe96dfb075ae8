/*
 * Runs the set-card use case with fixed params and reports progress through three LiveData holders
 * supplied by the caller: LOADING on loadingState, SUCCESS with the result on resultState, and
 * ERROR on errorState. Failures go through the view model's error mapper, and the mapped message
 * is what the error state carries. The silent and onRetry fields decide whether code 103 routes to
 * the splash screen and which retry action rides on the error state.
 */
package app.card.work

import androidx.lifecycle.MutableLiveData
import app.resource.Resource
import app.resource.ResourceStatus
import app.request.UpdateIdAction
import app.loyalty.BalanceLoadResult
import java.util.concurrent.CancellationException

/**
 * Runs the set-card use case and publishes its loading, success and error states.
 */
class SetCardNumberExecutor(
    private val useCase: UpdateIdAction,
    private val params: UpdateIdAction.UpdateParams,
    private val loadingState: MutableLiveData<Resource<BalanceLoadResult>>,
    private val resultState: MutableLiveData<Resource<BalanceLoadResult>>,
    private val viewModel: SetCardViewModel,
    private val errorState: MutableLiveData<Resource<BalanceLoadResult>>,
) {
    private val silent: Boolean = false
    private val onRetry: (() -> Unit)? = null

    suspend fun execute() {
        try {
            // LiveData values set this way must be set on the main thread, so execute has to be
            // called from a main-thread coroutine.
            loadingState.value =
                Resource(status = ResourceStatus.LOADING)

            val result = useCase.execute(params)

            resultState.value =
                Resource(status = ResourceStatus.SUCCESS, data = result)

        } catch (throwable: Throwable) {
            // Rethrown so that coroutine cancellation propagates instead of being published as an
            // error.
            if (throwable is CancellationException) throw throwable
            val mapped = viewModel.errorMapper().map(throwable)
            val msg = mapped.message

            if (silent) {
                val navigator = viewModel.navigator()
                // Error code 103 is handled by navigation instead of an error state
                if (mapped.code == 103) {
                    navigator.navigateToSplash()
                } else {
                    // In silent mode, any code other than 103 still reaches errorState with the
                    // same message and retry action as the non-silent path.
                    errorState.value =
                        Resource(status = ResourceStatus.ERROR, message = msg, action = onRetry)
                }
            } else {
                errorState.value =
                    Resource(status = ResourceStatus.ERROR, message = msg, action = onRetry)
            }
        }
    }
}
