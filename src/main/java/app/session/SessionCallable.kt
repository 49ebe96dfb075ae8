package app.session

import app.data.PlaybackControls
import app.presentation.RxUseCase
import Ld.l_2

internal class SessionCallable(
    private val session: PlaybackControls,
) : RxUseCase<Unit, Any>() {
    override fun buildObservable(params: Unit): l_2<Any> {
        // Type 0 expects clearAll to return Unit, and the fetched value itself is ignored by the
        // lambda.
        return l_2.fromCallable(SessionFetcher())
            .map(FunctionCallbackAdapter(0) { session.clearAll() })
    }
}
