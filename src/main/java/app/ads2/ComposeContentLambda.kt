package app.ads2

import androidx.compose.runtime.Composer
import app.compose.Content

class ComposeContentLambda(
        val text: String,
        val offsetX: Double,
        val offsetY: Double,
        val scale: Double,
        val visible: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0b1011) == 0b0010 && composer.skipping) composer.skipToGroupEnd() else Content(text, offsetX, offsetY, scale, visible, composer, 0)
    }
}
