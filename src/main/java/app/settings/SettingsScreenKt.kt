/*
 * Builds the settings screen in Compose. SettingsPage reads the push state from
 * SettingsPushViewModel and launches PushStateChanger for each switch change. PushStateChanger
 * writes back to the same LiveData, so the switch recomposes with the final value.
 * SettingsScaffold passes the state, handler, version and actions to SettingsItemContent inside a
 * Material theme. PushSwitchRow shows the version and copies it from a long-press menu.
 * PushPermissionSection draws the push label and switch.
 */
package app.settings

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixvadex.abc.R
import com.ixvadex.abc.features.settings.CopyVersionAction
import com.ixvadex.abc.features.settings.ReloadAction
import kotlinx.coroutines.launch
import toggle.ToggleHandler

@Composable
fun SettingsPage(
    version: String,
    copyVersion: CopyVersionAction,
    reload: ReloadAction,
) {
    val viewModel: SettingsPushViewModel = viewModel()
    // observeAsState yields false until the LiveData delivers, so the first frame shows the switch
    // off even when the user is opted in.
    val pushEnabled by viewModel.optedIn.observeAsState(false)
    val scrollState = rememberScrollState()
    Box(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
        SettingsScaffold(
            pushEnabled,
            { enabled ->
                viewModel.viewModelScope.launch {
                    // Launching on viewModelScope keeps the permission request alive across
                    // recompositions and cancels it when the view model is cleared; this is the
                    // launched coroutine's scope.
                    PushStateChanger(viewModel, enabled)(this)
                }
            },
            version,
            copyVersion,
            reload,
        )
    }
}

/** The settings screen: push switch, app version [store] (long press copies it) and logout. */
@Composable
fun SettingsScreen(store: String, onClickCopy: CopyVersionAction, onLogout: ReloadAction) =
    SettingsPage(store, onClickCopy, onLogout)

/**
 * The dispatcher is wrapped in a ToggleHandler before it reaches the item content, and Material
 * components inside pick up MaterialTheme's defaults.
 */
@Composable
fun SettingsScaffold(
    enabled: Boolean,
    dispatcher: (Boolean) -> Unit,
    version: String,
    copyVersion: CopyVersionAction,
    reload: ReloadAction,
) {
    MaterialTheme {
        // The push switch, the version and the logout row.
        SettingsItemContent(enabled, ToggleHandler(dispatcher), version, copyVersion, reload)()
    }
}

/**
 * Despite its name, this is the version row. Taps go through the manual pointer handler rather
 * than clickable, so presses and long presses draw their indication from the shared
 * interactionSource.
 */
@Composable
fun PushSwitchRow(
    version: String,
    copyVersion: CopyVersionAction,
    modifier: Modifier,
) {
    // Survives recomposition and drives the copy menu: a long press sets it, and a dismiss or an
    // item click clears it.
    var expanded by remember { mutableStateOf(false) }
    // Remembered so the press interactions emitted below and the indication modifier keep
    // referring to the same source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .indication(interactionSource, LocalIndication.current)
                .pointerInput(Unit) {
                    // Presses drive the indication; a long press opens the menu
                    detectTapGestures(
                        onPress = { offset ->
                            val press = PressInteraction.Press(offset)
                            interactionSource.emit(press)
                            tryAwaitRelease()
                            interactionSource.emit(PressInteraction.Release(press))
                        },
                        onLongPress = { expanded = true },
                    )
                },
        ) {
            // The label carries the top padding and the version carries the bottom padding, so the
            // two texts read as one block with 12dp above and below.
            Text(
                text = stringResource(R.string.settings_app_version),
                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 12.dp, end = 24.dp),
                fontSize = 16.sp,
            )
            Text(
                text = version,
                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 12.dp),
                fontSize = 14.sp,
            )
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Closes the menu before passing the shown version string to copyVersion.
            DropdownMenuItem(onClick = {
                expanded = false
                copyVersion(version)
            }) {
                Text(text = version)
            }
        }
    }
}

/**
 * The whole row is clickable and requests the opposite of the latest checked value, while the
 * Switch reports its own new value through the same onSelect.
 */
@Composable
fun PushPermissionSection(
    enabled: Boolean,
    onSelect: (Boolean) -> Unit,
    modifier: Modifier,
) {
    // Keeps the click handler reading the latest checked value
    val local = rememberUpdatedState(enabled)
    val label = stringResource(R.string.settings_push_notification)
    // Example: with enabled true, a tap on the row calls onSelect(false), the same value a tap on
    // the Switch sends through onCheckedChange.
    Box(modifier = modifier.clickable(onClickLabel = label) { onSelect(!local.value) }) {
        Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.settings_push_notification),
                modifier = Modifier.weight(1f).padding(start = 24.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
                fontSize = 16.sp,
            )
            // checked follows the caller's enabled value, so the switch moves only when a new
            // value comes back down, not by itself.
            Switch(
                checked = local.value,
                onCheckedChange = onSelect,
                modifier = Modifier.padding(top = 8.dp, end = 8.dp, bottom = 8.dp),
                colors = SwitchDefaults.colors(checkedThumbColor = colorResource(R.color.nc_brand)),
            )
        }
    }
}
