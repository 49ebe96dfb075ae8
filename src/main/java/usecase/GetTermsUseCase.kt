package usecase

import api.LoyaltyApi
import app.presentation.RxUseCase

/** The loyalty programme's terms (LoyaltyApi.getTerms). */
class GetTermsUseCase(private val api: LoyaltyApi) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = api.getTerms()
}
