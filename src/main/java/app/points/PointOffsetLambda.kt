/*
 * Places a point icon horizontally at the fraction times the width minus the icon's own width,
 * rounded to pixels. Fraction 0.5, width 400 and a 24 px icon give x = 188.
 */
package app.points

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class PointOffsetLambda(
    private val fraction: Double,
    private val offsetLimit: Float,
    private val painter: Painter
) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {
        val painterWidth = painter.intrinsicSize.width
        val available = offsetLimit - painterWidth
        return IntOffset((fraction * available).roundToInt(), 0)
    }

}
