package app.balance

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * The tier card: points against the top of the graph, with the graph's step marks as text.
 * The first showing fills the bar from empty; later ones start where it is.
 */
@Composable
@Suppress("FunctionName")
fun PageCardContent(balanceId: String, value: Double, max: Double, step: Double, isFirstTime: Boolean) {
    // A max of zero or below gives an empty bar. The ratio is clamped, so 150 of 100 shows a full
    // bar.
    val progress = if (max > 0) (value / max).coerceIn(0.0, 1.0).toFloat() else 0f
    // Keyed on balanceId, so another card starts afresh while the same card keeps its bar.
    val shown = remember(balanceId) { Animatable(if (isFirstTime) 0f else progress) }
    LaunchedEffect(progress) { shown.animateTo(progress) }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = String.format(Locale.ENGLISH, "%,.0f / %,.0f", value, max))
        LinearProgressIndicator(
            progress = shown.value,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
        )
        if (step > 0) {
            // Marks run from 0 up to max: a step of 250 with a max of 1000 gives 0 250 500 750
            // 1,000. The step > 0 check keeps the sequence finite.
            Text(text = generateSequence(0.0) { it + step }.takeWhile { it <= max }
                .joinToString("  ") { String.format(Locale.ENGLISH, "%,.0f", it) })
        }
    }
}
