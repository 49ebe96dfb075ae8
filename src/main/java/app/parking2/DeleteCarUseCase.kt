package app.parking2

import app.data.ItemRepository
import app.model.ShopItem
import app.presentation.RxUseCase

class DeleteCarUseCase(private val repository: ItemRepository) : RxUseCase<DeleteCarUseCase.PlateLookupParams, ShopItem>(0) {
    override fun buildObservable(params: PlateLookupParams): io.reactivex.Observable<ShopItem> {
        return repository.buildPath(null, null)
    }

    data class PlateLookupParams(val plateNumber: String?, val plateCountryOfOrigin: String?) {
        /**
         * Overrides the data-class default so output reads Params(...), not
         * PlateLookupParams(...).
         */
        override fun toString(): String {
            return "Params(plateNumber=$plateNumber, plateCountryOfOrigin=$plateCountryOfOrigin)"
        }
    }
}
