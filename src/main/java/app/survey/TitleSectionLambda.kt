/*
 * Stores TitleSection's text and modifier. When invoked, it calls TitleSection with them, so the
 * stored text is used instead of the resource default.
 */
package app.survey

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier


internal class TitleSectionLambda(
    private val text: String,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int,
) {

    @Composable
    operator fun invoke() {
        TitleSection(
            text = text,
            modifier = modifier,
        )
    }
}
