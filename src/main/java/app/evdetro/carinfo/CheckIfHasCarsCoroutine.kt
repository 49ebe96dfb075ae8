/*
 * Checks whether the stored token has cars on record and sets the view model's state or navigation
 * to match. fetchCars turns the repository's RxJava stream into a suspending call that returns the
 * first emitted list. checkIfHasCarsCoroutine runs that call on the IO dispatcher. It then maps
 * the outcome to SUCCESS, a redirect to car info, a splash navigation, or an ERROR resource whose
 * action reruns the check.
 */
package app.evdetro.carinfo

import androidx.lifecycle.viewModelScope
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.resource.Resource
import app.resource.ResourceStatus
import models.RecordInfo

/**
 * Suspends until the first onNext or onError. Cancelling the coroutine disposes the subscription
 * so the repository work stops.
 */
private suspend fun EvdetroRegisterViewModel.fetchCars(): List<RecordInfo> = suspendCancellableCoroutine { continuation ->
    getCarsInfoUseCase.repository.getCars()
        .subscribe(object : Observer<List<RecordInfo>> {
            lateinit var subscription: Disposable

            override fun onSubscribe(d: Disposable) {
                subscription = d
                continuation.invokeOnCancellation { d.dispose() }
            }

            override fun onNext(t: List<RecordInfo>) {
                continuation.resume(t)
                // Disposing after the first list stops later emissions, so onNext resumes the
                // continuation at most once.
                subscription.dispose()
            }

            override fun onError(e: Throwable) {
                continuation.resumeWithException(e)
            }

            override fun onComplete() {}
        })
}

suspend fun EvdetroRegisterViewModel.checkIfHasCarsCoroutine() {
    try {
        state.value = Resource<Unit>(ResourceStatus.LOADING)
        // An empty token skips the fetch and reports SUCCESS at once.
        if (tokenStorage.token.isNotEmpty()) {
            val cars: List<RecordInfo> = try {
                withContext(Dispatchers.IO) { fetchCars() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val exception = exceptionMapper.map(e)
                if (exception.code == 103) {
                    splashNavigator.navigateToSplash()
                } else if (exception.statusCode == 401) {
                    tokenStorage.token = ""
                    state.value = Resource<Unit>(ResourceStatus.SUCCESS, Unit)
                } else if (exception.code == -1000) {
                    // Goes to the outer catch, which maps it again and either navigates to splash
                    // or posts ERROR with a retry action.
                    throw exception
                } else {
                    state.value = Resource<Unit>(ResourceStatus.SUCCESS, Unit)
                }
                // the failure has been handled here, so the check ends
                return
            }
            if (cars.isEmpty()) {
                state.value = Resource<Unit>(ResourceStatus.SUCCESS, Unit)
            } else {
                // A non-empty list sends a navigation event instead of a state change, so state
                // stays at LOADING.
                navigation.value = EvdetroRegisterViewModel.NavigationEvent.REDIRECT_TO_CAR_INFO
            }
        } else {
            state.value = Resource<Unit>(ResourceStatus.SUCCESS, Unit)
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        val exception = exceptionMapper.map(e)
        if (exception.code == 103) {
            splashNavigator.navigateToSplash()
        } else {
            state.value = Resource<Unit>(
                ResourceStatus.ERROR,
                message = exception.message,
                action = { viewModelScope.launch { checkIfHasCarsCoroutine() } }
            )
        }
    }
}
