/*
 * Returns a composable that fills the screen with a column holding a TopBar and then
 * AdComponents.showLoading. The column and showLoading share one full-size modifier.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ads.AdComponents
import app.ads.TopBar

fun ScreenLambda(
    onBack: () -> Unit,
): @Composable () -> Unit = {
    // column holding the top bar and the loading content
    val fillModifier = Modifier.fillMaxSize()
    Column(fillModifier) {
        // Variant 1 makes BackButtonLambda show backIcon1.
        TopBar(ComposableSingletons.emptyTitle1, null, BackButtonLambda(onBack, 1), null, 0.dp)
        AdComponents.showLoading(fillModifier)
    }
}
