/*
 * Turns the repository's buildUrl Observable, built from plate number, country code and region
 * code, into a suspend call that resumes with the first String through RegistrationSubscriber.
 * Cancelling the coroutine disposes the subscription.
 */
package app.parking2

import app.data.ItemRepository
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.usecase.LoginUseCase

class PlateRegistrationUseCase(private val repository: ItemRepository) : LoginUseCase<PlateRegistrationUseCase.PlateRegistrationParams?, String?>(0) {
    override suspend operator fun invoke(params: PlateRegistrationParams?): String? {
        return suspendCancellableCoroutine({ continuation: CancellableContinuation<String> ->
            repository.buildUrl(params!!.plateNumber, params.countryCode, params.regionCode)
                    .subscribe(RegistrationSubscriber(continuation))
        })
    }

    class PlateRegistrationParams(val plateNumber: String, val countryCode: String, val regionCode: String)

    /** The car to register; the answer is the URL of its payment-card page. */
    class Input(val plateNumber: String, val countryCode: String, val regionCode: String)

    /**
     * Copies Input into the params field by field; orEmpty turns a null result into an empty
     * string. An error, or completion without a value, is thrown here.
     */
    suspend fun execute(input: Input): String = invoke(PlateRegistrationParams(input.plateNumber, input.countryCode, input.regionCode)).orEmpty()
}
