/*
 * Renders a two-segment toggle: the left segment selects browsing by branch, the right one
 * browsing by category. The selected index is local state seeded from mode, and it is re-seeded
 * whenever mode changes. A click updates the index before calling its callback. The selected
 * segment gets the toggle_selected background with white text and is disabled, so tapping it again
 * does nothing; the other segment is light gray with black text.
 */
package app.stores

import com.ixvadex.abc.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * mode is expected to be 0 or 1; any other value leaves both segments unselected and both
 * clickable.
 */
@Composable
fun ToggleButtonsContent(
    mode: Int,
    onBranchClick: () -> Unit,
    onCategoryClick: () -> Unit
) {
    // Index of the selected toggle: 0 for the left button, 1 for the right one
    val tabIndex = remember(mode) { mutableIntStateOf(mode) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 40.dp, end = 40.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val selectedBackground = colorResource(R.color.toggle_selected)
        val unselectedBackground = colorResource(R.color.light_gray)
        // One ripple instance is shared by both segments, so they give the same touch feedback.
        val indication = ripple(color = colorResource(R.color.toggle_ripple))
        // Clipping before background makes the fill follow the left-rounded shape, so the two
        // segments join into one pill. Padding after clickable puts the padded area inside the
        // touch target.
        Text(
            text = stringResource(R.string.stores_by_branch),
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp))
                .background(if (tabIndex.intValue == 0) selectedBackground else unselectedBackground)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = indication,
                    enabled = tabIndex.intValue != 0,
                    onClickLabel = stringResource(R.string.stores_by_branch),
                    onClick = {
                        tabIndex.intValue = 0
                        onBranchClick()
                    }
                )
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            color = if (tabIndex.intValue == 0) Color.White else Color.Black,
            textAlign = TextAlign.Center
        )
        // Mirrors the left segment, with the rounding on the right corners and index 1 as its
        // selected value.
        Text(
            text = stringResource(R.string.stores_by_category),
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp))
                .background(if (tabIndex.intValue == 1) selectedBackground else unselectedBackground)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = indication,
                    enabled = tabIndex.intValue != 1,
                    onClickLabel = stringResource(R.string.stores_by_category),
                    onClick = {
                        tabIndex.intValue = 1
                        onCategoryClick()
                    }
                )
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            color = if (tabIndex.intValue == 1) Color.White else Color.Black,
            textAlign = TextAlign.Center
        )
    }
}
