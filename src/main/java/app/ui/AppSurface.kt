package app.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/** The app's themed background for a Compose screen. */
@Composable
fun AppSurface(content: @Composable () -> Unit) {
    // No colours or type are passed, so the library's defaults apply.
    MaterialTheme {
        Surface(color = MaterialTheme.colors.background, content = content)
    }
}
