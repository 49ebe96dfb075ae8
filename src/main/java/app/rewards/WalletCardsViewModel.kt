package app.rewards

import androidx.lifecycle.MutableLiveData
import app.error.ApiExceptionMapper
import app.presentation.RetryObserver
import viewmodel.BaseViewModel
import app.resource.Resource
import usecase.GetWalletCards
import usecase.GetWalletCardsTotal

class WalletCardsViewModel(
    private val getWalletCards: GetWalletCards,
    private val getWalletCardsTotal: GetWalletCardsTotal,
    appExceptionFactory: ApiExceptionMapper
) : BaseViewModel() {

    private val exceptionFactory: ApiExceptionMapper = appExceptionFactory

    val walletCards = MutableLiveData<Resource<String>>()

    /**
     * One LiveData per section, created once, so fragments observe a stable instance.
     */
    val sectionCards = RewardsSection.entries.associateWith {
        MutableLiveData<Resource<List<Any>>>()
    }

    override fun onCleared() {
        getWalletCards.dispose()
    }

    fun loadSection(section: RewardsSection) {
        object : RetryObserver<List<*>>(
            getWalletCards,
            section,
            sectionCards[section] ?: MutableLiveData(),
            exceptionFactory,
            retry = { loadSection(section) }
        ) {
            // Results are delivered through the LiveData passed in, so nothing is done here.
            override fun onSuccess(value: List<*>) = Unit
        }.execute()
    }
}
