/*
 * Declares the survey's Material composables: an alert dialog, a themed screen wrapping
 * TakeSurveyPage, centered text, and two centered title sections. One section places a button
 * labelled by subtitle under the title; the other places a progress spinner there. Both sections
 * keep the title in rememberUpdatedState and add a 4 dp spacer only after a non-null title.
 */
package app.survey

import com.ixvadex.abc.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

@Composable
fun ActionButton(text: String, onClick: () -> Unit) {
    // Dismissing the dialog and pressing its TextButton both call onClick, so the two paths run
    // the same handler.
    AlertDialog(
        onDismissRequest = onClick,
        confirmButton = { TextButton(onClick, content = SurveyComposables.buttonLabel) },
        title = SurveyComposables.dialogContent,
        text = { Text(text) },
        properties = DialogProperties(),
    )
}

@Composable
fun SurveyScreen(
    viewModel: TakeSurveyViewModel,
    onBackClick: () -> Unit,
) {
    // TakeSurveyPage is placed inside MaterialTheme, so it reads its theme values from that scope.
    MaterialTheme {
        TakeSurveyPage(viewModel, onBackClick)
    }
}

@Composable
fun SubmitSection(
    title: String,
    subtitle: String = stringResource(R.string.button_retry),
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val titleState = rememberUpdatedState(title)
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        val value = titleState.value
        if (value != null) {
            Text(value, modifier, fontSize = 14.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(4.dp))
        }
        // The background is transparent and accent_orange is the content color, so the label is
        // tinted while the button fill stays see-through.
        Button(
            onClick,
            colors = ButtonDefaults.buttonColors(Color.Transparent, colorResource(R.color.accent_orange)),
            content = ButtonLabelLambda(subtitle),
        )
    }
}

@Composable
internal fun SurveyText(text: String, modifier: Modifier = Modifier) {
    // Uses the same 14 sp centered style as the section titles, without a column or spacer.
    Text(rememberUpdatedState(text).value, modifier, fontSize = 14.sp, textAlign = TextAlign.Center)
}

@Composable
fun TitleSection(
    // The shown title comes from a resource unless the caller passes one.
    text: String = stringResource(R.string.loading_message),
    modifier: Modifier = Modifier,
) {
    val titleState = rememberUpdatedState(text)
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        val value = titleState.value
        if (value != null) {
            Text(value, modifier, fontSize = 14.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(4.dp))
        }
        // The spinner is always shown; only the title and spacer depend on the null check.
        CircularProgressIndicator()
    }
}
