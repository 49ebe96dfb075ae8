/*
 * Ties a drawee view's zoomable controller to its image lifecycle: once the final image is set,
 * the controller is enabled and the bounds are updated; on release, it is disabled.
 */
package app.zoom

import android.graphics.drawable.Animatable
import com.ixvadex.abc.ui.image.zoomable.ZoomableDraweeView
import com.facebook.drawee.controller.BaseControllerListener
import logging.Log

class ZoomImageListener(@JvmField val view: ZoomableDraweeView) : BaseControllerListener<Any>() {

    override fun onFinalImageSet(id: String, imageInfo: Any?, animatable: Animatable?) {
        Log.verbose(view.hashCode(), "onFinalImageSet: view %x")

        // The !! throws if the view has no controller; bounds update only on the
        // disabled-to-enabled change.
        view.zoomableController!!.apply {
            if (!isEnabled) {
                isEnabled = true
                view.updateControllerBounds()
            }
        }
    }

    override fun onRelease(id: String) {
        Log.verbose(view.hashCode(), "onRelease: view %x")
        view.zoomableController!!.isEnabled = false
    }
}
