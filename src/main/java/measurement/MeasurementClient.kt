/*
 * Defines a suspend-function measurement API and one implementation that adapts the platform
 * MeasurementManager's executor-and-receiver callbacks to coroutines. Each suspend call creates a
 * cancellable suspension and passes the manager a fresh DirectExecutor and a
 * ContinuationOutcomeReceiver wrapping the continuation. The call stays suspended until that
 * receiver resumes it. The implementation keeps no state beyond the manager obtained at
 * construction.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationOutcomeReceiver
import websource.WebSourceRequestCompat

abstract class MeasurementClient {

    //region API

    abstract suspend fun getMeasurementApiStatus(): Int

    /**
     * An inputEvent may be null; the implementation forwards it to the manager unchanged.
     */
    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)
    abstract suspend fun registerTrigger(trigger: Uri)

    //endregion

    @SuppressLint("NewApi", "ClassVerificationFailure")
    class ManagerMeasurementClient(context: Context) : MeasurementClient() {
        // Lint's API checks are suppressed on this class, so callers must construct it only where
        // MeasurementManager exists. The non-null declared type makes a null from getSystemService
        // fail here, at construction.
        private val manager: MeasurementManager =
            context.getSystemService(MeasurementManager::class.java)

        // Returns whatever Int the receiver resumes the continuation with.
        override suspend fun getMeasurementApiStatus(): Int =
            suspendCancellableCoroutine { continuation ->
                manager.getMeasurementApiStatus(
                    DirectExecutor(),
                    ContinuationOutcomeReceiver(continuation)
                )
            }

        override suspend fun registerSource(
            attributionSource: Uri,
            inputEvent: InputEvent?,
        ) {
            // The type argument is Any because the resumed value is discarded; the call only waits
            // for completion.
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerSource(
                    attributionSource,
                    inputEvent,
                    DirectExecutor(),
                    ContinuationOutcomeReceiver(continuation)
                )
            }
        }

        override suspend fun registerTrigger(trigger: Uri) {
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerTrigger(
                    trigger,
                    DirectExecutor(),
                    ContinuationOutcomeReceiver(continuation)
                )
            }
        }

        suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
            suspendCancellableCoroutine<Any> {
                DeletionRequestCompat.create()
                // This path always fails before reaching the manager.
                throw NullPointerException()
            }
        }

        suspend fun registerWebSource(webSourceRequest: WebSourceRequest) {
            suspendCancellableCoroutine<Any> {
                WebSourceRequestCompat.create()
                // This path always fails before reaching the manager.
                throw NullPointerException()
            }
        }

        suspend fun registerWebTrigger(webTriggerRequest: WebTriggerRequest) {
            suspendCancellableCoroutine<Any> {
                WebTriggerRequestCompat.create()
                // This path always fails before reaching the manager.
                throw NullPointerException()
            }
        }
    }
}
