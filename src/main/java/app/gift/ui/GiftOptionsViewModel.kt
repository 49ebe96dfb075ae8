package app.gift.ui

import androidx.lifecycle.MutableLiveData
import app.resource.Resource
import app.domain.GiftOptionsUseCase
import app.error.ApiExceptionMapper
import app.model.TitledPrice
import viewmodel.BaseViewModel

internal class GiftOptionsViewModel(
    private val getGiftOptionsUseCase: GiftOptionsUseCase,
    private val appExceptionFactory: ApiExceptionMapper
) : BaseViewModel() {
    /**
     * Options are published wrapped in Resource, so observers also see its state, not just the
     * list.
     */
    val giftOptions = MutableLiveData<Resource<List<TitledPrice>>>()
}
