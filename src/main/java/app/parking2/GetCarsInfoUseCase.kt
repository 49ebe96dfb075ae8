package app.parking2

import app.data.ItemRepository
import models.RecordInfo
import app.presentation.RxUseCase

class GetCarsInfoUseCase(private val repository: ItemRepository) : RxUseCase<Unit, List<RecordInfo>>(0) {
    /**
     * Params is Unit because this use case takes no input.
     */
    override fun buildObservable(params: Unit): io.reactivex.Observable<List<RecordInfo>> {
        return repository.listAll()
    }
}
