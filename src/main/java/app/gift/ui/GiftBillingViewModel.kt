/*
 * Exposes a single load action that runs the gift billing use case by invoking it as a function;
 * construction also receives an exception mapper and navigator.
 */
package app.gift.ui

import androidx.lifecycle.MutableLiveData
import app.domain.GiftBillingUseCase
import app.error.ApiExceptionMapper
import app.presentation.Navigator
import viewmodel.BaseViewModel

internal class GiftBillingViewModel(
    private val getGiftBillingData: GiftBillingUseCase,
    appExceptionFactory: ApiExceptionMapper,
    private val navigator: Navigator
) : BaseViewModel() {
    fun load() {
        getGiftBillingData()
    }

    init {
        // Created but never kept
        MutableLiveData<Any>()
    }
}
