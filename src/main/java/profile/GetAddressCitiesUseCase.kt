package profile

import app.data.NameFetcher
import app.presentation.RxUseCase
import io.reactivex.Observable

class GetAddressCitiesUseCase(private val citiesRepository: NameFetcher) :
    RxUseCase<Any, Unit>() {

    override fun buildObservable(params: Unit): Observable<Any> {
        // Returns the fetcher's stream unchanged; the Unit params are ignored.
        return citiesRepository.fetchNames()
    }
}
