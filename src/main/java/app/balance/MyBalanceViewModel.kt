/*
 * Loads the customer card and redeems points, publishing each request's progress as loading,
 * success or error through two LiveData holders. Both requests run in viewModelScope in the same
 * way: post loading, do the work, then post success. On failure they map the error and either send
 * the user to the splash screen for code 103 or post the message with a retry action. The card
 * fetch turns a one-shot RxJava observable into a suspending call and also stores the card on the
 * cached login response.
 */
package app.balance

import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import app.di.TokenUseCase
import data.DataStore
import app.resource.Resource
import app.resource.ResourceLiveData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import model.BalanceLoadResult
import model.BalanceUpdate
import profile.RedeemPointsUseCase

/**
 * ViewModel for the customer card balance screen.
 *
 * The card stream exposes `Resource<BalanceLoadResult>` so screens can show loading, error
 * and success states; redeeming points is exposed the same way.
 */
class MyBalanceViewModel(
    private val getCardUseCase: TokenUseCase,
    private val redeemPointsUseCase: RedeemPointsUseCase,
    private val dataStore: DataStore
) : BaseViewModel() {

    val cardState = ResourceLiveData<Resource<BalanceLoadResult>>()
    val redeemState = ResourceLiveData<Resource<BalanceUpdate>>()

    /** Jobs started for the screen, by name; a new redeem replaces the one under "redeem". */
    val coroutines = mutableMapOf<String, kotlinx.coroutines.Job>()

    /** Pull-to-refresh on the balance screen (TaggedListener kind 7): loads the card again. */
    fun loadBalance() = getCard()

    fun getCard() {
        viewModelScope.launch {
            try {
                cardState.postLoading()
                // The Rx request is subscribed on the IO dispatcher, and the coroutine resumes on
                // the main side once the observer delivers the first item or an error.
                val card = withContext(Dispatchers.IO) { requestCard() }
                // If no login response is cached, the card is not stored, but success is still
                // posted.
                dataStore.loginResponse?.card = card.card
                cardState.postSuccess(card)
            } catch (t: Throwable) {
                // Cancellation is rethrown so that clearing the ViewModel ends the coroutine
                // instead of posting an error.
                if (t is CancellationException) throw t
                val appException = errorMapper.map(t)
                if (appException.code == 103) {
                    splashNavigator.navigateToSplash()
                } else {
                    cardState.postError(appException.message, ::getCard)
                }
            }
        }
    }

    fun redeem(points: Int) {
        viewModelScope.launch {
            try {
                redeemState.postLoading()
                val update = redeemPointsUseCase.execute(RedeemPointsUseCase.RedeemParams(points))
                redeemState.postSuccess(update)
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                val appException = errorMapper.map(t)
                if (appException.code == 103) {
                    splashNavigator.navigateToSplash()
                } else {
                    redeemState.postError(appException.message, ::getCard)
                }
            }
        }
    }

    /**
     * Subscribing inside the block lets the observer register a cancellation hook, so cancelling
     * the coroutine disposes the Rx subscription.
     */
    private suspend fun requestCard(): BalanceLoadResult = suspendCancellableCoroutine { continuation ->
        getCardUseCase.api.getCard(getCardUseCase.session.getGenre())
            .subscribe(CardResponseObserver(continuation))
    }

    private class CardResponseObserver(
        private val continuation: CancellableContinuation<BalanceLoadResult>
    ) : Observer<BalanceLoadResult> {
        private lateinit var subscription: Disposable

        override fun onSubscribe(d: Disposable) {
            subscription = d
            // Keeps the Rx request from outliving a cancelled coroutine.
            continuation.invokeOnCancellation { d.dispose() }
        }

        override fun onError(e: Throwable) {
            continuation.resumeWithException(e)
        }

        override fun onComplete() = Unit

        override fun onNext(t: BalanceLoadResult) {
            // Only the first emission is used; disposing right after it stops later items, which
            // would resume an already resumed continuation and throw.
            continuation.resume(t)
            subscription.dispose()
        }
    }
}
