/*
 * Runs one save of the car registration and reports its progress through the view model's
 * saveState. The use case's response string is stored in shared preferences under the payment URL
 * key before SUCCESS is published. Failures are mapped through the view model's exception mapper,
 * with code 103 going to the splash screen and other codes becoming an ERROR state.
 */
package app.evdetro.carinfo

import androidx.core.content.edit
import app.resource.Resource
import app.resource.ResourceStatus
import app.parking2.PlateRegistrationUseCase as SaveCarInfoUseCase
import java.util.concurrent.CancellationException

class SaveCarInfoExecutor(
    val viewModel: AddCarViewModel,
    val input: SaveCarInfoUseCase.Input,
    val useCase: SaveCarInfoUseCase
) {
    suspend operator fun invoke() {
        runCatching {
            viewModel.saveState.value = Resource(ResourceStatus.LOADING)
            val response = useCase.execute(input)
            // edit(false) applies asynchronously, but the in-memory preferences update at once, so
            // a reader acting on SUCCESS sees the new value.
            viewModel.prefUtils.sharedPreferences.edit(false) { putString("pref_evdetro_payment_url", response) }
            viewModel.saveState.value = Resource(ResourceStatus.SUCCESS, response)
        }.onFailure { t ->
            if (t is CancellationException) throw t
            val e = viewModel.exceptionMapper().map(t)
            if (e.code == 103) {
                viewModel.splashNavigator().navigateToSplash()
            } else {
                viewModel.saveState.value = Resource(ResourceStatus.ERROR, message = e.message)
            }
        }
    }
}
