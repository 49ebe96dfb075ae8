package usecases

import api.LoyaltyApi
import app.presentation.RxUseCase

/**
 * The argument 0 goes to the RxUseCase constructor, and the observable comes straight from
 * getAbout.
 */
class AboutUseCase(private val api: LoyaltyApi) : RxUseCase<Unit>(0) {
    override fun buildObservable(params: Unit) = api.getAbout()
}
