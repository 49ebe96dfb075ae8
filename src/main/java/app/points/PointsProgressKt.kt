/*
 * Renders a horizontal progress bar with milestone point icons above it, animated up from zero.
 * animatedPointsProgress animates a float towards progressValue and passes every animated frame
 * down. pointsProgressSegments turns pointStep and totalValue into point fractions.
 * pointsProgressBar places one icon per fraction across the padded width and draws the filled bar
 * beneath it through PointsDrawBehindLambda.
 */
package app.points

import com.ixvadex.abc.R
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun animatedPointsProgress(
    progressValue: Double,
    totalValue: Double,
    progressColorRes: Int,
    modifier: Modifier = Modifier,
    pointStep: Double,
    showFirstPoint: Boolean = false,
    showLastPoint: Boolean = true
) {
    // Starts at 0 so the first composition shows an empty bar, and the effect below then gives the
    // animation its target.
    val progressState = remember { mutableFloatStateOf(0.0f) }
    // After a 300 ms delay the value eases to the target over 1200 ms, recomposing on each frame.
    val animatedProgress by animateFloatAsState(
        targetValue = progressState.floatValue,
        animationSpec = tween(durationMillis = 1200, delayMillis = 300, easing = FastOutSlowInEasing),
        label = "AnimatedPointsProgress_Animation"
    )
    // Receives the animated value, so point icons switch from pending to reached as the bar passes
    // them.
    pointsProgressSegments(
        animatedProgress.toDouble(),
        totalValue,
        progressColorRes,
        modifier,
        pointStep,
        showFirstPoint,
        showLastPoint
    )
    // Start the animation from zero towards the real progress once
    LaunchedEffect(Unit) {
        progressState.floatValue = progressValue.toFloat()
    }
}

@Composable
fun pointsProgressSegments(
    progressValue: Double,
    totalValue: Double,
    progressColorRes: Int,
    modifier: Modifier = Modifier,
    pointStep: Double,
    showFirstPoint: Boolean = false,
    showLastPoint: Boolean = true
) {
    // Point positions as fractions of the total, one every pointStep
    val points = remember(pointStep, totalValue, showFirstPoint, showLastPoint) {
        // Step 25 over total 100 yields 0, 25, 50, 75 and 100, which become fractions 0, 0.25,
        // 0.5, 0.75 and 1.0. With step 30 the values stop at 90, so no point sits at 1.0.
        var list = generateSequence(0.0, AddValueLambda(pointStep))
            .takeWhile(LessOrEqualLambda(totalValue))
            .map(DivideByLambda(totalValue))
            .toList()
        // With the defaults, the leading 0 is dropped and the last point is kept.
        if (!showFirstPoint) {
            list = list.drop(1)
        }
        if (!showLastPoint) {
            list.dropLast(1)
        } else {
            list
        }
    }
    pointsProgressBar(progressValue, totalValue, progressColorRes, modifier, points)
}

@Composable
fun pointsProgressBar(
    progressValue: Double,
    totalValue: Double,
    progressColorRes: Int,
    modifier: Modifier,
    points: List<Double>
) {
    // Fraction of the bar that is filled, for example 50 of 100 giving 0.5.
    val progressFraction = remember(progressValue, totalValue) { progressValue / totalValue }
    val trackColor = colorResource(R.color.light_gray)
    val progressColor = colorResource(progressColorRes)
    val pendingPointPainter = painterResource(R.drawable.ic_point_pending)
    val reachedPointPainter = painterResource(R.drawable.ic_point_reached)
    Column(modifier) {
        BoxWithConstraints(Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp)) {
            // Width in pixels inside the 8 dp side padding, used as the span for icon offsets.
            val width = with(LocalDensity.current) { maxWidth.toPx() }
            for (point in points) {
                // A point equal to the progress counts as reached: at 0.5, the 0.5 icon shows as
                // reached and the 0.75 icon as pending.
                val painter = if (progressFraction < point) pendingPointPainter else reachedPointPainter
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.offset(PointOffsetLambda(point, width, painter))
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        // Light gray fills the full track and the progress color the filled part; the lambda is
        // rebuilt only when a color or the fraction changes.
        val drawBehindLambda = remember(trackColor, progressFraction, progressColor) {
            PointsDrawBehindLambda(trackColor, progressFraction, progressColor)
        }
        Box(Modifier.height(8.dp).fillMaxWidth().drawBehind(drawBehindLambda))
    }
}
