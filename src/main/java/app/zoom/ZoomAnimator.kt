/*
 * A zoom animator built on BaseZoomAnimator around the given transform gesture detector, which
 * exposes its own class through logTag.
 */
package app.zoom

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.animation.DecelerateInterpolator
import com.ixvadex.abc.ui.image.zoomable.TransformGestureDetector

class ZoomAnimator @SuppressLint("NewApi") constructor(target: TransformGestureDetector) :
    BaseZoomAnimator(target) {

    @JvmField
    val logTag: Class<*> = ZoomAnimator::class.java

    init {
        // The animator is created but not kept.
        ValueAnimator.ofFloat(0f, 1f).interpolator = DecelerateInterpolator()
    }
}
