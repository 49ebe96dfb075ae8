package app.presentation

import androidx.lifecycle.MutableLiveData
import app.error.ApiExceptionMapper
import app.resource.Resource
import io.reactivex.observers.DisposableObserver
import usecase.ObservableUseCase

/**
 * Runs a use case for its params and posts loading, the result or the mapped error (with the retry
 * action) into the LiveData; subclasses see each result in onSuccess.
 */
abstract class RetryObserver<T : Any>(
    private val useCase: ObservableUseCase<*, *>,
    private val params: Any?,
    liveData: MutableLiveData<out Resource<*>>,
    private val exceptionFactory: ApiExceptionMapper,
    private val retry: () -> Unit
) : DisposableObserver<T>() {

    /**
     * Unchecked: callers must pass a LiveData that holds Resource of T.
     */
    @Suppress("UNCHECKED_CAST")
    private val liveData = liveData as MutableLiveData<Resource<T>>

    abstract fun onSuccess(value: T)

    /**
     * The use case is cast to emit T; a different element type fails only once a result arrives.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute() {
        // A DisposableObserver can be subscribed only once, so call execute once per instance.
        liveData.value = Resource.loading()
        (useCase as ObservableUseCase<T, Any?>).execute(params, this)
    }

    /**
     * SUCCESS is posted before onSuccess runs, the reverse order of BaseObserver.
     */
    override fun onNext(t: T) {
        liveData.value = Resource.success(t)
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        // Only the mapped message is kept; the error code is dropped.
        liveData.value = Resource.error(exceptionFactory.map(e).message, retry)
    }

    /**
     * Completion posts nothing, so the last result stays the visible state.
     */
    override fun onComplete() = Unit
}
