/*
 * Loads the priced gift options into giftOptions through a RetryObserver that is given this same
 * load method as its retry action; the use case is disposed when the view model is cleared.
 */
package app.gift.ui

import androidx.lifecycle.MutableLiveData
import app.resource.Resource
import app.domain.GiftOptionsUseCase
import app.error.ApiExceptionMapper
import app.model.TitledPrice
import viewmodel.BaseViewModel
import app.presentation.RetryObserver

internal class GiftOptionsViewModel(
    private val getGiftOptionsUseCase: GiftOptionsUseCase,
    private val appExceptionFactory: ApiExceptionMapper
) : BaseViewModel() {
    val giftOptions = MutableLiveData<Resource<List<TitledPrice>>>()

    fun getGiftOptions() {
        object : RetryObserver<List<TitledPrice>>(getGiftOptionsUseCase, Unit, giftOptions, appExceptionFactory, ::getGiftOptions) {
            /**
             * Adds nothing on success beyond what RetryObserver does with giftOptions.
             */
            override fun onSuccess(value: List<TitledPrice>) = Unit
        }.execute()
    }

    override fun onCleared() {
        getGiftOptionsUseCase.dispose()
    }
}
