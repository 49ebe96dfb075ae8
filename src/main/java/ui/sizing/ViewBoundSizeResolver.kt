package ui.sizing

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine
import viewsize.getCachedSize

/**
 * A [SizeResolver] that computes the size from a [view].
 * 根据 View 设置图片的尺寸
 *
 */
class ViewBoundSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeResolver<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Same view and same padding setting make resolvers equal, consistent with hashCode below.
        return other is ViewBoundSizeResolver<*> &&
            view == other.view &&
            subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int = view.hashCode() * 31 + subtractPadding.hashCode()

    /**
     * 给 View 计算尺寸
     */
    override suspend fun resolveSize(): Size {
        // Try to get the size of the view without waiting for a layout pass.
        // If it isn't available yet, suspend until the next pre-draw pass provides it.
        return getCachedSize(this) ?: suspendCancellableCoroutine { continuation ->
            val observer = view.viewTreeObserver
            val preDrawListener = ViewPreDrawListener(this, observer, continuation)
            observer.addOnPreDrawListener(preDrawListener)

            // On cancellation the listener is removed so it does not stay registered on the view
            // tree.
            continuation.invokeOnCancellation {
                // A dead ViewTreeObserver throws on use, so the view's current observer is asked
                // instead.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(preDrawListener)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                }
            }
        }
    }
}
