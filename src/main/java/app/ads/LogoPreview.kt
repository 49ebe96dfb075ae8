/*
 * Supplies box content that fills its box and shows the app logo centred in it.
 */
package app.ads

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val LogoPreview: @Composable BoxScope.() -> Unit = {
    AdComponents.showLogo(Modifier.fillMaxSize())
}
