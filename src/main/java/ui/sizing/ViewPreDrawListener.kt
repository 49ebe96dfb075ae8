/*
 * Waits on pre-draw passes until getCachedSize yields a size for the resolver, then unregisters
 * itself and resumes the coroutine once; returning true lets each draw proceed.
 */
package ui.sizing

import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import viewsize.getCachedSize
import kotlin.coroutines.resume

class ViewPreDrawListener(
    private val sizeResolver: ViewSizeResolver<*>,
    private val viewTreeObserver: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>
) : ViewTreeObserver.OnPreDrawListener {

    private var resumed = false

    override fun onPreDraw(): Boolean {
        val size = getCachedSize(sizeResolver)
        if (size != null) {
            // If the saved observer is no longer alive, removal goes through the view's current
            // observer.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(this)
            } else {
                sizeResolver.view.viewTreeObserver.removeOnPreDrawListener(this)
            }

            if (!resumed) {
                resumed = true
                continuation.resume(size)
            }
        }

        return true
    }
}
