package app.settings

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Shows the app version; a long press opens a menu to copy it.
 *
 * @param label The version text.
 * @param onSelect Called with [label] when copying is chosen.
 * @param modifier The compose modifier.
 */
@Composable
fun SettingsAppVersionItem(label: String, onSelect: (String) -> Unit, modifier: Modifier) {
    // Holds whether the dropdown is open; the long press sets it and dismissal or a menu choice
    // clears it.
    val showDialog = remember { mutableStateOf(false) }
    // Shared so the long-press detector can emit press interactions for this text.
    val interactionSource = remember { MutableInteractionSource() }
    Row {
        Text(
                label,
                modifier = modifier.pointerInput(Unit) {
                    detectSettingsVersionGestures(showDialog, interactionSource)
                })
        DropdownMenu(expanded = showDialog.value, onDismissRequest = { showDialog.value = false }) {
            DropdownMenuContent(label, showDialog, onSelect)
        }
    }
}
