package app.stores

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
        val selectedBackground = colorResource(2131035156)
        val unselectedBackground = colorResource(2131035184)
        // The same indication instance is shared by both buttons, and each button keeps its own
        // interaction source.
        val indication = ripple(color = colorResource(2131035157))
        // Only the left button's outer corners are rounded, so the two buttons together form a
        // single pill shape.
        Text(
            text = stringResource(2131952385),
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp))
                .background(if (tabIndex.intValue == 0) selectedBackground else unselectedBackground)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = indication,
                    enabled = tabIndex.intValue != 0,
                    onClickLabel = stringResource(2131952385),
                    onClick = {
                        tabIndex.intValue = 0
                        onBranchClick()
                    }
                )
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            color = if (tabIndex.intValue == 0) Color.White else Color.Black,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(2131952318),
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp))
                .background(if (tabIndex.intValue == 1) selectedBackground else unselectedBackground)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = indication,
                    enabled = tabIndex.intValue != 1,
                    onClickLabel = stringResource(2131952318),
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
