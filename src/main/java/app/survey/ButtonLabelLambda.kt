/*
 * Builds a row-scoped composable that shows the given text as a Material Text.
 */
package app.survey

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal fun ButtonLabelLambda(
    text: String,
): @Composable RowScope.() -> Unit = {
    Text(text)
}
