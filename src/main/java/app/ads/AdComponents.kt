/*
 * Holds stateless composables shared by the ad screens: a title row, a centred spinner, the logo
 * image and a labelled button. Each one takes its placement from the modifier the caller passes,
 * so callers set padding, alignment and size. The title row can take the button as its trailing
 * action, which is how section headers combine the two.
 */
package app.ads

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.ixvadex.abc.R

/**
 * Unified reusable ad components
 */

internal object AdComponents {

    /**
     * Shows section header with optional action
     */
    @Composable
    fun showTitle(
        text: String,
        modifier: Modifier,
        action: (@Composable () -> Unit)?,
    ) {
        // Centres the items vertically, so a tall action such as the 88 dp button lines up with
        // the 14 sp text.
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            // When action is null, the row holds only the title.
            action?.invoke()
        }
    }

    /** Shows a loading indicator centred in [modifier]'s space. */
    @Composable
    fun showLoading(modifier: Modifier) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }

    /**
     * Shows app logo
     */
    @Composable
    fun showLogo(modifier: Modifier) {
        Box(modifier = modifier) {
            // The logo is fixed at 64 dp and centred in whatever area the caller's modifier gives
            // the box. A null contentDescription leaves it unannounced to accessibility services.
            AsyncImage(
                model = R.drawable.logo,
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp)
                    .align(Alignment.Center),
            )
        }
    }

    /**
     * Shows action button
     */
    @Composable
    fun showButton(
        onClick: () -> Unit,
        modifier: Modifier,
        text: String? = null,
    ) {
        // A null text falls back to the ad_open string resource, looked up during composition.
        val buttonText = text ?: stringResource(R.string.ad_open)

        // height(88.dp) is chained after the caller's modifier, so caller padding adds space
        // around the 88 dp button.
        Button(
            onClick = onClick,
            modifier = modifier.height(88.dp),
            content = {
                Text(
                    text = buttonText,
                )
            },
        )
    }
}
