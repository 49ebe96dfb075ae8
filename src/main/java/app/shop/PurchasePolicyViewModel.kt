package app.shop

import androidx.lifecycle.MutableLiveData
import app.error.ApiExceptionMapper
import app.shop2.StringListUseCase
import viewmodel.BaseViewModel
import app.resource.Resource

class PurchasePolicyViewModel(
    private val getPurchasePolicy: StringListUseCase,
    private val appExceptionFactory: ApiExceptionMapper
) : BaseViewModel() {

    val policyMessage: MutableLiveData<Resource<String>> = MutableLiveData()

    /**
     * Disposes the use case so a pending request cannot deliver after the view model is cleared.
     */
    override fun onCleared() {
        getPurchasePolicy.disposeIfActive()
    }
}
