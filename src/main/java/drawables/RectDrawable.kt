/*
 * Fills the drawable's entire bounds with a rectangle, using the paint passed to draw.
 */
package drawables

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint

internal class RectDrawable(states: ColorStateList) : StateListShapeDrawable(states) {
    override fun draw(canvas: Canvas, paint: Paint) {
        canvas.drawRect(this.bounds, paint)
    }
}
