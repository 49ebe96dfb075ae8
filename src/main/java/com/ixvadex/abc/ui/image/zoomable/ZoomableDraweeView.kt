package com.ixvadex.abc.ui.image.zoomable

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Drawee view whose image can be pinched and dragged once [zoomableController] is enabled (the
 * image listener enables it when the final image is set).
 */
class ZoomableDraweeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SimpleDraweeView(context, attrs) {

    /**
     * Each transform change redraws the view with the new matrix.
     */
    var zoomableController: ZoomableController? = ZoomableController { invalidate() }

    /** Tells the controller where the image and the view are, so zoom limits fit the image. */
    fun updateControllerBounds() {
        val controller = zoomableController ?: return
        val imageBounds = RectF()
        // Only meaningful once the image is set; call again when it changes, as layout alone does
        // not.
        hierarchy.getActualImageBounds(imageBounds)
        controller.setImageBounds(imageBounds)
        controller.setViewBounds(RectF(0f, 0f, width.toFloat(), height.toFloat()))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // After super, so width and height are the new ones.
        updateControllerBounds()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val controller = zoomableController
        if (controller?.onTouchEvent(event) == true) {
            // A pinch, or a drag of a zoomed image, is kept from a surrounding pager; a one-finger
            // drag at normal size still turns the page.
            if (controller.isZoomed || event.pointerCount > 1) parent?.requestDisallowInterceptTouchEvent(true)
            return true
        }
        // A disabled controller returns false, so the drawee's normal touch handling runs.
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        // Save and restore confine the zoom matrix to this view's own drawing.
        val saveCount = canvas.save()
        zoomableController?.let { canvas.concat(it.transform) }
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
