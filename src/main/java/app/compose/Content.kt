package app.compose

import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

/** A label placed at an offset (dp) and scaled; nothing is drawn while it is not visible. */
@Composable
fun Content(text: String, offsetX: Double, offsetY: Double, scale: Double, visible: Boolean) {
    // Returning early emits nothing, so a hidden label takes no space in the layout.
    if (!visible) return
    Text(text, Modifier.offset(offsetX.dp, offsetY.dp).scale(scale.toFloat()))
}
