package com.ixvadex.abc.ui.image.zoomable

import android.view.MotionEvent
import kotlin.math.hypot

/**
 * Turns the touch stream into a pan and pinch gesture: the translation of the pointers' centre
 * and the ratio of their spread, both measured from where the gesture began.
 */
class TransformGestureDetector {

    interface Listener {
        fun onGestureBegin(detector: TransformGestureDetector)
        fun onGestureUpdate(detector: TransformGestureDetector)
        fun onGestureEnd(detector: TransformGestureDetector)
    }

    var listener: Listener? = null
    var isGestureInProgress = false
        private set
    private var startX = 0f
    private var startY = 0f
    private var startSpan = 0f
    private var currentX = 0f
    private var currentY = 0f
    private var currentSpan = 0f

    /** Centre of the pointers when the gesture began. */
    val pivotX: Float get() = startX
    val pivotY: Float get() = startY
    val translationX: Float get() = currentX - startX
    val translationY: Float get() = currentY - startY

    /** Pinch ratio; 1 with a single pointer. */
    val scale: Float get() = if (startSpan > 0f && currentSpan > 0f) currentSpan / startSpan else 1f

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                // The pointer set changed: end the running gesture and start again from here.
                if (isGestureInProgress) listener?.onGestureEnd(this)
                // On ACTION_POINTER_UP the lifting pointer is still in the event. Skipping it
                // starts the new gesture from the fingers that stay.
                val lifted = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1
                measure(event, lifted)
                // Starting from the current values gives a translation of 0 and a scale of 1 at
                // begin, so the image does not jump.
                startX = currentX
                startY = currentY
                startSpan = currentSpan
                isGestureInProgress = true
                listener?.onGestureBegin(this)
            }
            // Moves before any down are ignored.
            MotionEvent.ACTION_MOVE -> if (isGestureInProgress) {
                measure(event, -1)
                listener?.onGestureUpdate(this)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> reset()
        }
        // Always consumed, so the moves that follow keep arriving.
        return true
    }

    /** Ends the gesture in progress, if any. */
    fun reset() {
        if (isGestureInProgress) {
            isGestureInProgress = false
            listener?.onGestureEnd(this)
        }
    }

    private fun measure(event: MotionEvent, skipIndex: Int) {
        var sumX = 0f
        var sumY = 0f
        var count = 0
        for (i in 0 until event.pointerCount) {
            if (i == skipIndex) continue
            sumX += event.getX(i)
            sumY += event.getY(i)
            count++
        }
        // With no pointers left, the previous centre and spread are kept.
        if (count == 0) return
        currentX = sumX / count
        currentY = sumY / count
        var spread = 0f
        for (i in 0 until event.pointerCount) {
            if (i == skipIndex) continue
            spread += hypot(event.getX(i) - currentX, event.getY(i) - currentY)
        }
        // Mean distance from the centre. Two fingers 200 px apart are each 100 px from the centre,
        // giving a span of 100. One finger gives 0, which makes scale 1.
        currentSpan = if (count > 1) spread / count else 0f
    }
}
