package app.di

import api.ShopApi
import app.model.MainPageImages
import app.presentation.RxUseCase
import io.reactivex.Observable
import javax.inject.Inject

class LoadUseCase @Inject constructor(
    private val api: ShopApi
) : RxUseCase<MainPageImages, Unit>() {
    /**
     * Passes the api result through unchanged; an empty list is emitted as is.
     */
    override fun buildObservable(parameters: Unit): Observable<MainPageImages> = api.getMainPageImages()
}
