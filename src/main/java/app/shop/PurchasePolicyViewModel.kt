/*
 * Holds the purchase policy text as LiveData and fetches it through a string-list use case. The
 * use case is disposed when the view model is cleared.
 */
package app.shop

import androidx.lifecycle.MutableLiveData
import app.error.ApiExceptionMapper
import app.shop2.StringListUseCase
import viewmodel.BaseViewModel
import app.resource.Resource

class PurchasePolicyViewModel(
    val purchasePolicy: StringListUseCase,
    val appExceptionFactory: ApiExceptionMapper
) : BaseViewModel() {

    val policyMessage: MutableLiveData<Resource<String>> = MutableLiveData()

    override fun onCleared() {
        purchasePolicy.disposeIfActive()
    }

    /** Reads the purchase policy from the shop again. */
    fun refresh() {
        tasks.FetchTask(purchasePolicy, Unit, policyMessage, appExceptionFactory) { refresh() }.execute()
    }
}
