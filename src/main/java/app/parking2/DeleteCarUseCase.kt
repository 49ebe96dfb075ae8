/*
 * Wraps the car removal request, keyed by plate number and country of origin, as the RxJava
 * Observable returned by the repository's buildPath.
 */
package app.parking2

import app.data.ItemRepository
import app.presentation.RxUseCase

class DeleteCarUseCase(private val repository: ItemRepository) : RxUseCase(0) {
    fun buildObservable(params: PlateLookupParams): io.reactivex.Observable<String> {
        return repository.buildPath(params.plateNumber, params.plateCountryOfOrigin)
    }

    /**
     * The generic entry point casts its argument, so a null or any type other than
     * PlateLookupParams fails with an exception.
     */
    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as PlateLookupParams)

    fun deleteCar(plateNumber: String?, plateCountryOfOrigin: String?) = buildObservable(PlateLookupParams(plateNumber, plateCountryOfOrigin))

    data class PlateLookupParams(val plateNumber: String?, val plateCountryOfOrigin: String?) {
        override fun toString(): String {
            return "Params(plateNumber=$plateNumber, plateCountryOfOrigin=$plateCountryOfOrigin)"
        }
    }
}
