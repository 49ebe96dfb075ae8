package app.session

import app.data.PlaybackControls
import app.presentation.RxUseCase
import io.reactivex.Observable

internal class SessionCallable(
    private val session: PlaybackControls,
) : RxUseCase<Unit, Any>() {
    override fun buildObservable(params: Unit): Observable<Any> {
        // Type 0 expects clearAll to return Unit, and the fetched value itself is ignored by the
        // lambda.
        return Observable.fromCallable(SessionFetcher())
            .map(FunctionCallbackAdapter(0) { session.next() })
    }
}
