/*
 * Backs the rewards tabs. One LiveData holds the formatted total across the reward cards. A map,
 * filled up front for every RewardsSection, holds one list LiveData per section. loadTotal
 * publishes a loading state and then either a success or an error whose retry reruns loadTotal.
 * loadSection hands the section's LiveData to a RetryObserver whose retry reruns that section's
 * load. Clearing the view model disposes both use cases.
 */
package app.rewards

import androidx.lifecycle.MutableLiveData
import app.error.ApiExceptionMapper
import app.presentation.RetryObserver
import viewmodel.BaseViewModel
import app.resource.Resource
import usecase.GetWalletCards
import usecase.GetWalletCardsTotal
import app.loyalty.RewardCardsBalance
import io.reactivex.observers.DisposableObserver
import java.math.BigDecimal
import java.text.DecimalFormat

class WalletCardsViewModel(
    private val getWalletCards: GetWalletCards,
    private val getWalletCardsTotal: GetWalletCardsTotal,
    appExceptionFactory: ApiExceptionMapper
) : BaseViewModel() {

    private val exceptionFactory: ApiExceptionMapper = appExceptionFactory

    val walletCards = MutableLiveData<Resource<String>>()

    val sectionCards = RewardsSection.entries.associateWith {
        MutableLiveData<Resource<List<Any>>>()
    }

    override fun onCleared() {
        getWalletCards.dispose()
        getWalletCardsTotal.dispose()
    }

    /** The total left on the reward cards, formatted with thousands separators and the currency. */
    fun loadTotal() {
        walletCards.value = Resource.loading()
        getWalletCardsTotal.execute(Unit, object : DisposableObserver<RewardCardsBalance>() {
            override fun onNext(t: RewardCardsBalance) {
                // Up to two decimals are kept and trailing zeros are dropped, so a total of
                // 1234.50 with USD gives "1,234.5 USD". A null total counts as zero, and a null
                // currency leaves a trailing space.
                walletCards.value = Resource.success<String>(DecimalFormat("#,##0.##").format(t.totalBalance ?: BigDecimal.ZERO) + " " + t.currency.orEmpty())
            }

            override fun onError(e: Throwable) {
                // The retry is loadTotal itself, so retrying starts again from the loading state.
                walletCards.value = Resource.error<String>(exceptionFactory.map(e).message, ::loadTotal)
            }

            override fun onComplete() = Unit
        })
    }

    fun loadSection(section: RewardsSection) {
        object : RetryObserver<List<*>>(
            getWalletCards,
            section,
            sectionCards[section] ?: MutableLiveData(),
            exceptionFactory,
            retry = { loadSection(section) }
        ) {
            // Nothing is added on success beyond what RetryObserver does.
            override fun onSuccess(value: List<*>) = Unit
        }.execute()
    }
}
