package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ads.AdComponents
import app.ads.TopBar

/**
 * Builds a column containing the top bar, then a box that fills the rest and centres the title
 * and button.
 */
fun EventDetailsLayout(
    onBack: () -> Unit,
    title: String,
    onAction: () -> Unit,
): @Composable () -> Unit = {
    val modifierCompanion = Modifier
    val fillModifier = Modifier.fillMaxSize()
    // column holding the top bar and the message box
    Column(fillModifier) {
        // Back is wrapped in its own icon button, unlike the other screens, which use
        // BackButtonLambda.
        TopBar(ComposableSingletons.emptyTitle2, null, { IconButton(onBack, content = ComposableSingletons.backIcon2) }, null, 0.dp)
        // box that centres the message
        Box(fillModifier) {
            // The title is aligned inside the box scope and padded by 16 on each side.
            val textModifier = modifierCompanion.align(Alignment.Center).padding(16.dp)
            val buttonContent = CallbackButtonLambda(onAction)
            AdComponents.showTitle(title, textModifier, buttonContent)
        }
    }
}
