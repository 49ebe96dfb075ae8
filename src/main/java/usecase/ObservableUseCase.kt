package usecase

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * An Rx use case: builds its request for the params, runs it on io, delivers on the main thread and
 * keeps the subscription until dispose.
 */
abstract class ObservableUseCase<T : Any, P> {

    private val disposables = CompositeDisposable()

    abstract fun buildObservable(params: P): Observable<T>

    fun <O> execute(params: P, observer: O) where O : Observer<in T>, O : Disposable {
        disposables.add(
            buildObservable(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        )
    }

    fun dispose() {
        disposables.dispose()
    }
}
