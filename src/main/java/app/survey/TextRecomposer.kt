/*
 * Composes SurveyText with the stored text and modifier.
 */
package app.survey

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SurveyTextRecomposer(
    val text: String,
    val modifier: Modifier?,
    val changed: Int,
    val defaults: Int,
) {
    @Composable
    operator fun invoke() {
        // A null modifier falls back to the empty Modifier.
        SurveyText(text, modifier ?: Modifier)
    }
}
