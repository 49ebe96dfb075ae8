/*
 * Runs the observable from buildUseCaseObservable on the io scheduler, delivers results on the
 * Android main thread, and adds each subscription to one CompositeDisposable. clear ends current
 * subscriptions but accepts new ones, while dispose ends them for good; the short forwarding
 * methods call these.
 */
package app.presentation

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/*
 * The three slots hold the io scheduler, the main thread scheduler and the
 * composite of subscriptions.
 */
abstract class RxUseCase {

    val subscribeScheduler: Any?
    var observeScheduler: Any? = null
    var disposables: Any? = null

    /**
     * variant is not read; the constructor always fills all three slots.
     */
    constructor(variant: Int) {
        val io: Scheduler = Schedulers.io()
        subscribeScheduler = io
        observeScheduler = AndroidSchedulers.mainThread()
        disposables = CompositeDisposable()
    }

    open fun clear() {
        (disposables as CompositeDisposable).clear()
    }

    /**
     * This disposes the whole composite, so any later execute call has its subscription disposed
     * as soon as it is added.
     */
    fun removeDisposable() = dispose()

    /** Ends the running subscriptions; the use case takes new ones afterwards (onStop, onCleared). */
    fun disposeIfActive() = clear()

    fun subscribe(params: Any?, observer: ErrorHandlingObserver<*>) = execute(params, observer)

    open fun dispose() {
        if (!(disposables as CompositeDisposable).isDisposed) {
            (disposables as CompositeDisposable).dispose()
        }
    }

    /**
     * subscribeWith returns the observer itself, which is a Disposable, so it can go into the
     * composite.
     */
    open fun execute(params: Any?, observer: ErrorHandlingObserver<*>) {
        @Suppress("UNCHECKED_CAST")
        val subscription = (buildUseCaseObservable(params) as Observable<Any?>)
            .subscribeOn(subscribeScheduler as Scheduler)
            .observeOn(observeScheduler as Scheduler)
            .subscribeWith(observer as ErrorHandlingObserver<Any?>)
        (disposables as CompositeDisposable).add(subscription as Disposable)
    }

    abstract fun buildUseCaseObservable(params: Any?): Observable<*>
}
