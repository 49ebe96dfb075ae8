/*
 * Draws a filled circle of fixed diameter, centred in its bounds, with the paint passed to draw.
 * It also implements Animatable, but start does nothing and stop only clears the hidden and
 * running flags, unschedules the Invalidator and redraws.
 */
package drawables

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Animatable
import compat.Invalidator

internal class CircleDrawable(states: ColorStateList, private val size: Int) : StateListShapeDrawable(states), Animatable {
    private var hidden: Boolean = false
    private var running: Boolean = false
    private val invalidator: Invalidator = Invalidator(7, this)


    override fun draw(canvas: Canvas, paint: Paint) {
        if (!this.hidden) {
            val b = this.bounds
            // The radius is size / 2 in integer division, so a size of 7 draws a radius of 3.
            canvas.drawCircle(b.centerX().toFloat(), b.centerY().toFloat(), (this.size / 2).toFloat(), paint)
        }

    }

    override fun getIntrinsicHeight(): Int {
        return this.size
    }

    override fun getIntrinsicWidth(): Int {
        return this.size
    }

    override fun isRunning(): Boolean {
        return this.running
    }

    override fun start() {}

    override fun stop() {
        this.hidden = false
        this.running = false
        this.unscheduleSelf(this.invalidator)
        this.invalidateSelf()
    }
}
