package home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.points.animatedPointsProgress
import app.points.pointsProgressSegments
import com.ixvadex.abc.R

/**
 * The card's points on its tier scale: marks every step points up to max, in the card type's
 * colour; animated when the card is shown active, drawn at once otherwise. Nothing is drawn
 * without a scale.
 */
@Composable
fun CardTierProgress(cardTypeId: String, points: Int, step: Int, max: Int, isActive: Boolean) {
    // A zero or negative scale or step draws nothing.
    if (max <= 0 || step <= 0) return
    val color = if (cardTypeId == "02f12d66-7f38-e111-b7a6-00155d053107") R.color.accent_orange else R.color.primary_navy
    // Points above max draw a full bar: 1200 on a 1000 scale draws as 1000. Negative points are
    // not clamped.
    val value = points.coerceAtMost(max).toDouble()
    if (isActive) {
        animatedPointsProgress(value, max.toDouble(), color, Modifier.fillMaxWidth(), step.toDouble())
    } else {
        pointsProgressSegments(value, max.toDouble(), color, Modifier.fillMaxWidth(), step.toDouble())
    }
}
