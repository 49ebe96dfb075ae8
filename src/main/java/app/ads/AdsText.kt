package app.ads

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/** A block of body text of an ad, offer or event. */
@Composable
fun AdsText(text: String, modifier: Modifier, color: Color, fontSize: TextUnit) =
    Text(text, modifier, color, fontSize)
