/*
 * Draws a progress bar into a DrawScope. First a full-size rounded rectangle in the first color,
 * then a rounded rectangle in the third color with the same height and corner radius, as wide as
 * the given fraction of the full width.
 */
package app.points

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class PointsDrawBehindLambda(
    private val activeColor: Color,
    private val progressFraction: Double,
    private val inactiveColor: Color
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val radius = with(drawScope) { 6.dp.toPx() }
        // Full-width track
        drawScope.drawRoundRect(color = activeColor, cornerRadius = CornerRadius(radius, radius))
        val size = drawScope.size
        // A 300 px bar at fraction 0.4 fills 120 px.
        val progressWidth = (drawScope.size.width * progressFraction).toFloat()
        // Filled part up to the current progress
        drawScope.drawRoundRect(
            color = inactiveColor,
            size = Size(progressWidth, size.height),
            cornerRadius = CornerRadius(radius, radius)
        )
    }

}
