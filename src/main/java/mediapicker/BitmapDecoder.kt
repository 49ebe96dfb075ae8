/*
 * Turns a picked image's uri into a bitmap on a background thread. onSelected reports onStart,
 * decodes on the executor and posts success or error to the main looper; dispose stops the
 * executor.
 */
package mediapicker

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Decodes a picked image off the main thread (BitmapDecodeCoroutine) and reports to [callback] on
 * the main thread.
 */
class BitmapDecoder(val context: Context, private val callback: MediaCallback.BitmapCallback<Bitmap>) : MediaCallback {

    /**
     * There is one worker thread, so several picks are decoded one after another in order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onSelected(uri: Uri) {
        callback.onStart()
        executor.execute {
            try {
                // A null bitmap becomes an exception, so the callback gets onError instead of an
                // empty result.
                val bitmap = BitmapDecodeCoroutine(this, uri)().get() ?: throw IllegalStateException("The image could not be read")
                mainHandler.post { callback.onSuccess(WeakReference(bitmap)) }
            } catch (e: Exception) {
                mainHandler.post { callback.onError(e) }
            }
        }
    }

    override fun dispose() {
        executor.shutdownNow()
    }
}
