/*
 * Holds shared Compose content, here a text-button body that shows the view_all string resource
 * inside the button's row.
 */
package app.stores

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixvadex.abc.R

object StoresComposables {
    val TextButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.view_all))
    }
}
