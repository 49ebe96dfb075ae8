package app.ads2

import androidx.compose.runtime.Composable
import app.compose.Content

class ComposeContentLambda(
        val text: String,
        val offsetX: Double,
        val offsetY: Double,
        val scale: Double,
        val visible: Boolean,
) {

    // The Compose compiler skips the call when the inputs are unchanged.
    @Composable
    fun invoke() = Content(text, offsetX, offsetY, scale, visible)
}
