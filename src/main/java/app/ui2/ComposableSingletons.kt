/*
 * Holds six composable lambdas created once with the object. The three empty ones emit nothing;
 * ScreenLambda passes emptyTitle1 as TopBar's first argument. The three backIcon lambdas draw the
 * auto-mirrored filled ArrowBack icon.
 */
package app.ui2

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable

object ComposableSingletons {
    @JvmField
    val emptyTitle1: @Composable () -> Unit = {}

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services do not
     * announce it.
     */
    @JvmField
    val backIcon1: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
    }

    @JvmField
    val emptyTitle2: @Composable () -> Unit = {}

    @JvmField
    val backIcon2: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
    }

    @JvmField
    val emptyTitle3: @Composable () -> Unit = {}

    @JvmField
    val backIcon3: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
    }
}
