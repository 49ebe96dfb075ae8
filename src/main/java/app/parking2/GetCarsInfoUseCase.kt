/*
 * Lists the stored car records as an Observable from the repository's listAll; both entry points
 * ignore their argument and build the same stream.
 */
package app.parking2

import app.data.ItemRepository
import models.RecordInfo
import app.presentation.RxUseCase

class GetCarsInfoUseCase(val repository: ItemRepository) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(Unit)

    fun getCarsInfo(params: Unit) = buildObservable(params)

    fun buildObservable(params: Unit): io.reactivex.Observable<List<RecordInfo>> {
        return repository.listAll()
    }
}
