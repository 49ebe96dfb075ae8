/*
 * Draws a section header centred in its box with 16 dp padding.
 */
package app.ads

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The String argument, named scope, becomes the title; a non-null action adds the ad button after
 * it.
 */
internal val SectionHeaderContent: @Composable BoxScope.(String, (() -> Unit)?) -> Unit = { scope, action ->
    AdComponents.showTitle(
        text = scope,
        modifier = Modifier
            .align(Alignment.Center)
            .padding(16.dp),
        action = action?.let { ActionButtonContent(onClick = it) },
    )
}
