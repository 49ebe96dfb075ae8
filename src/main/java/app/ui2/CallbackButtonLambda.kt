package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ads.AdComponents

/**
 * Draws the action button with 24 of top padding.
 */
fun CallbackButtonLambda(
    onClick: () -> Unit,
): @Composable () -> Unit = {
    val modifier = Modifier.padding(top = 24.dp)
    AdComponents.showButton(onClick, modifier, null)
}
