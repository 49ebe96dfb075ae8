package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A failed load: the error message in the middle of the screen, with the error code under it when there is one. */
object ErrorView {
    @Composable
    fun Show(message: String, code: Int?) {
        // Fills the screen with 16 dp padding and centres both lines vertically and horizontally.
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Centred alignment keeps the wrapped lines of a long message in the middle.
            Text(text = message, textAlign = TextAlign.Center)
            // A null code shows no second line; a code of 0 is still shown.
            if (code != null) {
                Text(text = code.toString(), style = MaterialTheme.typography.caption)
            }
        }
    }
}
