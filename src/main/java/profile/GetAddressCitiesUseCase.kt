package profile

import app.data.NameFetcher
import io.reactivex.rxjava3.core.Observable

class GetAddressCitiesUseCase(private val citiesRepository: NameFetcher) {

    fun buildObservable(params: Unit): Observable<List<String>> {
        // Bridges the fetcher's single result into one list and completion; the Unit params are ignored.
        return Observable.create { emitter ->
            val subscription = citiesRepository.fetchNames()
                .subscribe({ emitter.onNext(it); emitter.onComplete() }, { emitter.tryOnError(it) })
            emitter.setCancellable { subscription.unsubscribe() }
        }
    }
}
