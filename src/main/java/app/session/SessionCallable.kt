/*
 * Runs SessionFetcher when subscribed, then maps its result through a type 0 adapter so
 * session.next() is called once per emission; buildUseCaseObservable ignores its params.
 */
package app.session

import app.data.PlaybackControls
import app.presentation.RxUseCase
import io.reactivex.Observable

class SessionCallable(
    private val session: PlaybackControls,
) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(Unit)

    fun buildObservable(params: Unit): Observable<Any> {
        return Observable.fromCallable(SessionFetcher())
            .map(FunctionCallbackAdapter(0) { session.next() })
    }
}
