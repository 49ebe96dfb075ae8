/*
 * Returns a composable lambda that captures the five arguments and composes nothing until it is
 * run. When run, it lays out a full-width column: a push permission section, a title row with the
 * version action, and a clickable logout box, each followed by a Divider. All three rows use
 * fillWidth with a 64 dp height. The toggle handler is wrapped in a remembered CallbackAdapter
 * before it is passed down.
 */
package app.settings

import com.ixvadex.abc.R
import adapters.CallbackAdapter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixvadex.abc.features.settings.CopyVersionAction
import com.ixvadex.abc.features.settings.ReloadAction
import toggle.ToggleHandler

fun SettingsItemContent(
    checked: Boolean,
    onCheckedChange: ToggleHandler,
    title: String,
    version: CopyVersionAction,
    onClick: ReloadAction
): @Composable () -> Unit = {
    val modifierCompanion = Modifier
    val fillWidth = Modifier.fillMaxWidth()
    // Column holding the rows
    Column(fillWidth) {
        val checkedChange: (Boolean) -> Unit = onCheckedChange
        // The adapter is rebuilt only when the callback instance changes, so recompositions with
        // the same handler keep one wrapper.
        @Suppress("UNCHECKED_CAST")
        val toggle = remember(checkedChange) { CallbackAdapter(2, checkedChange as ToggleHandler) } as (Boolean) -> Unit
        val rowHeight = 64.dp
        val toggleModifier = fillWidth.height(rowHeight)
        PushPermissionSection(checked, toggle, toggleModifier)
        Divider()
        val titleModifier = fillWidth.height(rowHeight)
        val versionAction: CopyVersionAction = version
        PushSwitchRow(title, versionAction, titleModifier)
        Divider()
        // The click label and the visible text both come from R.string.logout, so accessibility
        // services announce the same text the user sees.
        val buttonModifier = fillWidth.height(rowHeight).clickable(
            onClickLabel = stringResource(R.string.logout),
            onClick = onClick
        )
        // Box wrapping the clickable label
        Box(buttonModifier) {
            val label: String = stringResource(R.string.logout)
            // align(Alignment.CenterStart) comes from the Box scope and keeps the text at the
            // start edge, centred vertically in the 64 dp row; then(fillWidth) makes it span the
            // full width.
            val labelModifier = modifierCompanion.align(Alignment.CenterStart).then(fillWidth)
            // The padding order is start 24 dp, top 12 dp, end 8 dp, bottom 12 dp, which leaves 40
            // dp of height for the text inside the 64 dp box.
            val verticalPadding = 12.dp
            Text(
                label,
                labelModifier.padding(24.dp, verticalPadding, 8.dp, verticalPadding)
            )
        }
        Divider()
    }
}
