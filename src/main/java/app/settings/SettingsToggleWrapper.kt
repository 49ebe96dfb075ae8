package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

/**
 * A switch view for settings.
 *
 * @param checked `true` if the switch is activated.
 * @param onCheckedChange The switch action.
 * @param modifier The compose modifier.
 */
@Composable
fun PushPermissionSection(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier) {
    // Keeps the click action reading the latest checked value without being recreated each
    // recomposition.
    val checkedState = rememberUpdatedState(checked)
    Row {
        Switch(
                checked = checked,
                onCheckedChange = null,
                modifier = modifier.clickable(onClick = ToggleClickAction(checkedState, onCheckedChange))
        )
    }
}
