/*
 * Stores a label, painter, click callback and modifier, and when invoked in composition hands them
 * to SocialButton in that order.
 */
package app.ui2

import androidx.compose.runtime.Composable

class DetailsWrapper(
    val title: String,
    val style: androidx.compose.ui.graphics.painter.Painter,
    val onClick: () -> Unit,
    val modifier: androidx.compose.ui.Modifier,
    val changedFlags: Int,
) {

    @Composable
    operator fun invoke() {
        SocialButton(title, style, onClick, modifier)
    }
}
