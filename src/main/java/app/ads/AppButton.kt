/*
 * Wraps a Material Button with the app's defaults filled in: no modifier and the theme's default
 * button colours unless the caller passes others.
 */
package app.ads

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's filled button. */
@Composable
@Suppress("FunctionName")
fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit
) {
    // Everything passes straight through, and the button stays enabled.
    Button(onClick = onClick, modifier = modifier, colors = colors, content = content)
}
