/*
 * Image request listener that records the latest request and its caller context in a shared
 * RequestPerfState. Start, success, failure and cancellation each call clock.now() and discard its
 * result. Every producer-level callback does nothing.
 */
package app.pipeline

import app.listener.ImageRequestListener
import app.perf.RequestPerfState
import app.time.TimeSource
import com.facebook.imagepipeline.request.ImageRequest

class RequestEventLogger(
    @JvmField val clock: TimeSource,
    @JvmField val state: RequestPerfState
) : ImageRequestListener {
    override fun onRequestStart(
        request: ImageRequest?,
        callerContext: Any?,
        requestId: String?,
        isPrefetch: Boolean
    ) {
        clock.now()
        state.request = request
        state.callerContext = callerContext
    }

    /**
     * Returning false declines producer extra maps, which fits the empty producer callbacks below.
     */
    override fun requiresExtraMap(requestId: String): Boolean = false

    override fun onProducerEvent(requestId: String, producerName: String) {}

    /**
     * Success and failure overwrite state.request but leave callerContext as it was set at start.
     */
    override fun onRequestSuccess(request: ImageRequest?, requestId: String?, isPrefetch: Boolean) {
        clock.now()
        state.request = request
    }

    override fun onRequestFailure(request: ImageRequest?, requestId: String?, throwable: Throwable?, isPrefetch: Boolean) {
        clock.now()
        state.request = request
    }

    override fun onProducerStart(requestId: String, producerName: String) {}

    override fun onUltimateProducerReached(requestId: String, producerName: String, successful: Boolean) {}

    override fun onProducerFinishWithSuccess(requestId: String, producerName: String, extraMap: Map<String, String>?) {}

    override fun onProducerFinishWithFailure(requestId: String, producerName: String, t: Throwable, extraMap: Map<String, String>?) {}

    /**
     * Cancellation receives only an id, so state keeps whatever request was stored before.
     */
    override fun onRequestCancellation(requestId: String?) {
        clock.now()
    }

    override fun onRequestRelease(requestId: String) {}
}
