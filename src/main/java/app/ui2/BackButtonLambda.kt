package app.ui2

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

/**
 * Variant 0 shows backIcon3; any other value falls back to backIcon1.
 */
fun BackButtonLambda(
    onClick: () -> Unit,
    variant: Int,
): @Composable () -> Unit = {
    // the variant picks which back icon is shown inside the button
    when (variant) {
        0 -> {
            val icon = ComposableSingletons.backIcon3
            IconButton(onClick, content = icon)
        }
        else -> {
            val icon = ComposableSingletons.backIcon1
            IconButton(onClick, content = icon)
        }
    }
}
