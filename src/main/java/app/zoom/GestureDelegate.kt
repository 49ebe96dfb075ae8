/*
 * Forwards each overridden gesture callback to a replaceable delegate listener and returns its
 * result. The listener registered with a GestureDetector can therefore change behaviour by
 * swapping the delegate.
 */
package app.zoom

import android.view.GestureDetector
import android.view.MotionEvent

class GestureDelegate : GestureDetector.SimpleOnGestureListener() {

    /**
     * Must be assigned before the first event arrives; any callback that runs earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var delegate: GestureDetector.SimpleOnGestureListener

    override fun onDoubleTap(e: MotionEvent) = delegate.onDoubleTap(e)

    override fun onDoubleTapEvent(e: MotionEvent) = delegate.onDoubleTapEvent(e)

    override fun onDown(e: MotionEvent) = delegate.onDown(e)

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ) = delegate.onFling(e1, e2, velocityX, velocityY)

    override fun onLongPress(e: MotionEvent) = delegate.onLongPress(e)

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ) = delegate.onScroll(e1, e2, distanceX, distanceY)

    override fun onShowPress(e: MotionEvent) = delegate.onShowPress(e)

    override fun onSingleTapConfirmed(e: MotionEvent) = delegate.onSingleTapConfirmed(e)

    override fun onSingleTapUp(e: MotionEvent) = delegate.onSingleTapUp(e)
}
