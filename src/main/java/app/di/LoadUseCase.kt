package app.di

import api.ShopApi
import app.presentation.RxUseCase
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class LoadUseCase @Inject constructor(
    private val api: ShopApi
) : RxUseCase<List<String>, Unit>() {
    /**
     * Passes the api result through unchanged; an empty list is emitted as is.
     */
    override fun buildObservable(parameters: Unit): Single<List<String>> = api.getMainPageImages()
}
