/*
 * Renders one dropdown row showing the copy-version label followed by the version in bold.
 * Clicking it first closes the menu by clearing the shared flag, then hands the version string to
 * the callback.
 */
package app.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.ixvadex.abc.R

/**
 * Menu item that hides the menu and hands [versionString] to [onVersionSelectionDone].
 */
@Composable
internal fun ColumnScope.DropdownMenuContent(
        versionString: String,
        state: MutableState<Boolean>,
        onVersionSelectionDone: (String) -> Unit
) {
    // The click lambda is rebuilt only when the callback or the version changes.
    val onClick = remember(onVersionSelectionDone, versionString) {
        {
            state.value = false
            onVersionSelectionDone(versionString)
        }
    }
    DropdownMenuItem(onClick = onClick) {
        Text(stringResource(R.string.copy_version))
        Text(" $versionString", fontWeight = FontWeight.Bold)
    }
}
