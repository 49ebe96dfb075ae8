package app.ads

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The screens' top app bar; a null modifier or actions stand for none. */
@Composable
fun TopBar(
    title: @Composable () -> Unit,
    modifier: Modifier?,
    navigationIcon: (@Composable () -> Unit)?,
    actions: (@Composable RowScope.() -> Unit)?,
    elevation: Dp,
) = TopAppBar(title, modifier ?: Modifier, navigationIcon, actions ?: {}, elevation = elevation)
