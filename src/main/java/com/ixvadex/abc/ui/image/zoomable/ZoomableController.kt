package com.ixvadex.abc.ui.image.zoomable

import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent

/**
 * Keeps the zoom and pan of an image inside its view: pinch scales between 1x and [maxScale]
 * around the fingers, and the image is never moved past the view's edges.
 */
class ZoomableController(private val onTransformChanged: () -> Unit) : TransformGestureDetector.Listener {

    private val detector = TransformGestureDetector().also { it.listener = this }
    private val imageBounds = RectF()
    private val viewBounds = RectF()
    /**
     * The transform at gesture start; each update is rebuilt from it, since the detector's values
     * are totals since begin.
     */
    private val gestureStart = Matrix()

    /** The current zoom and pan, applied when the view draws. */
    val transform = Matrix()
    var maxScale = 3f

    /** Gestures are ignored and the image shown unzoomed while disabled. */
    var isEnabled = false
        set(value) {
            field = value
            if (!value) {
                // Disabling drops any zoom and pan and redraws.
                transform.reset()
                onTransformChanged()
            }
        }

    /** True once the image is shown larger than its fitted size. */
    val isZoomed: Boolean
        get() = currentScale() > 1f

    fun setImageBounds(bounds: RectF) {
        imageBounds.set(bounds)
    }

    fun setViewBounds(bounds: RectF) {
        viewBounds.set(bounds)
    }

    fun onTouchEvent(event: MotionEvent): Boolean = if (isEnabled) detector.onTouchEvent(event) else false

    override fun onGestureBegin(detector: TransformGestureDetector) {
        gestureStart.set(transform)
    }

    override fun onGestureUpdate(detector: TransformGestureDetector) {
        // Restores the start so totals are not applied twice. currentScale() below then reads the
        // scale at gesture start.
        transform.set(gestureStart)
        val current = currentScale()
        // Clamps the total scale. At 2x with a pinch of 2 the total would be 4; it is cut to 3, so
        // a further 1.5 is applied.
        val scale = (current * detector.scale).coerceIn(1f, maxScale) / current
        transform.postScale(scale, scale, detector.pivotX, detector.pivotY)
        transform.postTranslate(detector.translationX, detector.translationY)
        keepInside()
        onTransformChanged()
    }

    override fun onGestureEnd(detector: TransformGestureDetector) = Unit

    private fun currentScale(): Float {
        val values = FloatArray(9)
        transform.getValues(values)
        // Only x is read. Scaling always uses the same factor for both axes, so x stands for both.
        return values[Matrix.MSCALE_X]
    }

    /** Moves the image back so that, where it is larger than the view, no gap shows at an edge. */
    private fun keepInside() {
        // Until layout and image bounds are known, the pan is not limited.
        if (imageBounds.isEmpty || viewBounds.isEmpty) return
        val shown = RectF(imageBounds)
        transform.mapRect(shown)
        val dx = limit(shown.left, shown.right, viewBounds.left, viewBounds.right, imageBounds.centerX())
        val dy = limit(shown.top, shown.bottom, viewBounds.top, viewBounds.bottom, imageBounds.centerY())
        transform.postTranslate(dx, dy)
    }

    private fun limit(start: Float, end: Float, viewStart: Float, viewEnd: Float, centre: Float): Float = when {
        // Smaller than the view: it is centred where the unzoomed image's centre is.
        end - start < viewEnd - viewStart -> centre - (start + end) / 2
        // A gap at the start edge: shifted back by its width. The end edge is handled the same way
        // below.
        start > viewStart -> viewStart - start
        end < viewEnd -> viewEnd - end
        else -> 0f
    }
}
