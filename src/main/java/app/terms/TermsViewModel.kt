/*
 * Holds the terms use case and exception mapper for the terms screen and exposes termsResult, a
 * LiveData that wraps the terms list in Resource.
 */
package app.terms

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.cinema.Notification2
import app.resource.Resource
import app.error.ApiExceptionMapper
import usecase.GetTermsUseCase

class TermsViewModel(private val getTerms: GetTermsUseCase,
                    private val appExceptionFactory: ApiExceptionMapper
) : BaseViewModel() {
    val termsResult: MutableLiveData<Resource<List<Notification2>>> = MutableLiveData()

    /**
     * Runs when the view model is destroyed, so disposing here ties the use case's lifetime to
     * this view model's.
     */
    override fun onCleared() {
        getTerms.dispose()
    }

    // The names the terms screen reads.
    val termsUseCase get() = getTerms
    val exceptionFactory get() = appExceptionFactory

    /** The terms as the server lists them. */
    fun mapTerms(terms: List<Notification2>): List<Notification2> = terms
}
