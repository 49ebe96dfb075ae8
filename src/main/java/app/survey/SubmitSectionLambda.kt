/*
 * Stores SubmitSection's arguments so it can be called again later, drawing SubmitSection with the
 * stored values.
 */
package app.survey

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier


internal class SubmitSectionLambda(
    private val title: String,
    private val subtitle: String,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int,
) {

    @Composable
    operator fun invoke() {
        // Subtitle and modifier are passed explicitly, so SubmitSection's defaults are not applied
        // again.
        SubmitSection(
            title = title,
            subtitle = subtitle,
            onClick = onClick,
            modifier = modifier,
        )
    }
}
