package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A clickable settings item.
 *
 * @param label Text of the item.
 * @param onSelect Callback receiving a string value.
 * @param onClick Called when the item is clicked.
 */
@Composable
fun SettingsItem(label: String, onSelect: (String) -> Unit, onClick: () -> Unit) {
    // onSelect is not used here; only onClick reacts to taps.
    Row {
        Text(
            label,
            modifier = Modifier.clickable(onClick = onClick)
        )
    }
}
