/*
 * A use case whose observable comes from api.getAbout(); any params passed to
 * buildUseCaseObservable are ignored.
 */
package usecases

import api.LoyaltyApi
import app.presentation.RxUseCase

class AboutUseCase(private val api: LoyaltyApi) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(Unit)

    fun buildObservable(params: Unit) = api.getAbout()
}
