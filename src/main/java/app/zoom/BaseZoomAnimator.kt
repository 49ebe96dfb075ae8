package app.zoom

import com.ixvadex.abc.ui.image.zoomable.TransformGestureDetector

/** Base of the zoom animators: each animates the transform of the gestures [detector] tracks. */
open class BaseZoomAnimator(val detector: TransformGestureDetector)
