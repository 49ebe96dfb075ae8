/*
 * Wraps a click callback in a composable lambda that draws the shared ad button with 24 dp top
 * padding.
 */
package app.ads

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal fun ActionButtonContent(onClick: () -> Unit): @Composable () -> Unit = {
    AdComponents.showButton(
        onClick = onClick,
        modifier = Modifier.padding(top = 24.dp),
    )
}
