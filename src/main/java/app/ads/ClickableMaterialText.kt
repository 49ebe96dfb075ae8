/*
 * Wraps ClickableText so tappable text picks up the theme's body2 style, with the caller's colour
 * and alignment laid over it.
 */
package app.ads

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

/** Text in the theme's body style that reports the character offset of a tap. */
@Composable
@Suppress("FunctionName")
fun ClickableMaterialText(
    text: AnnotatedString,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null
) {
    // A null textAlign falls back to Start; the colour replaces body2's own in the copied style.
    ClickableText(
        text = text,
        onClick = onClick,
        modifier = modifier,
        style = MaterialTheme.typography.body2.copy(color = color, textAlign = textAlign ?: TextAlign.Start)
    )
}
