/*
 * Stores the push subscription id in the session's url field. A non-empty current id wins, then an
 * already stored url is kept, and only when both are empty does it wait for the id.
 */
package app.launch

import app.data.PlaybackControls
import app.data.url
import push.PushService
import app.usecase.LoginUseCase
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class UpdatePushIdUseCase(val session: PlaybackControls) : LoginUseCase<Unit, Unit>() {

    override suspend fun invoke(arg: Unit): Unit = performAction()

    suspend fun performAction() {
        val store = session
        var s: String = PushService.getUser().pushSubscription.id
        if (s.length > 0) {
            store.url = s
            return
        }
        if (store.url.length > 0) {
            s = store.url
            store.url = s
            return
        }
        val timeout = 10.seconds
        // Polls every 100 ms on the default dispatcher for up to 10 seconds; on timeout
        // withTimeoutOrNull returns null, and an empty string is stored instead.
        store.url = withContext(Dispatchers.Default) {
            // Wait for the push subscription id
            withTimeoutOrNull(timeout) {
                var id = PushService.getUser().pushSubscription.id
                while (id.isEmpty()) {
                    delay(100)
                    id = PushService.getUser().pushSubscription.id
                }
                id
            }
        } ?: ""
    }
}
