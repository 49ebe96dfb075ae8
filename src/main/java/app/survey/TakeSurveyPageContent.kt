/*
 * Composes the take-survey screen from the view model's LiveData. A remembered message overrides
 * the state-driven content, and a registered activity-result launcher starts SurveyActivity.
 * Loading shows a title, errors show a retry, Loaded offers a start button, and ShowMessage shows
 * thank-you text with a dialog.
 */
package app.survey

import com.ixvadex.abc.R
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import callbacks.SurveyResultCallback
import com.ixvadex.abc.features.survey.SurveyActivity
import common.StateCallback

@Composable
fun TakeSurveyPage(
	viewModel: TakeSurveyViewModel,
	onDone: () -> Unit,
) {
	val events = viewModel.events
	// The current value seeds the state, so the first composition renders without waiting.
	val uiState = events.observeAsState(events.value)
	val context = LocalContext.current
	val errorMessage = stringResource(R.string.survey_error)
	val genericResponseMessage = stringResource(R.string.survey_error)
	val messageState = remember { mutableStateOf<String?>(null) }
	val contract = StartActivityForResult()
	val launchSurvey = SurveyResultCallback(viewModel, errorMessage, genericResponseMessage, messageState, 1)
	// The launcher registration is kept across configuration changes; a missing
	// ActivityResultRegistryOwner fails here, deliberately.
	val launcher = rememberLauncherForActivityResult(contract, launchSurvey)
	Box(Modifier.fillMaxSize()) {
		val showDialog = remember { mutableStateOf(true) }
		// Entering Loading clears any earlier override message.
		if (uiState.value is TakeSurveyViewModel.UiState.Loading) {
			messageState.value = null
		}
		val message = messageState.value
		if (message == null) {
			val state = uiState.value
			if (state is TakeSurveyViewModel.UiState.Loading) {
				TitleSection()
			} else if (state is TakeSurveyViewModel.UiState.ShowErrorWithRetry) {
				// The retry action may be null, in which case clicking does nothing.
				SubmitSection(state.message, onClick = { state.retry?.invoke() })
			} else if (state is TakeSurveyViewModel.UiState.Loaded) {
				SubmitSection(
					stringResource(R.string.survey_take_title),
					stringResource(R.string.survey_start),
					{
						val defaultCode = SurveyActivity.defaultCode
						val hash = state.hash
						val intent = Intent(context, SurveyActivity::class.java)
						intent.putExtra("hash", hash)
						launcher.launch(intent)
					},
				)
			} else if (state is TakeSurveyViewModel.UiState.ShowMessage) {
				// Keyed on state, so each new ShowMessage re-opens a dialog the user dismissed.
				LaunchedEffect(state) {
					showDialog.value = true
				}
				SurveyText(stringResource(R.string.survey_thank_you))
				if (showDialog.value) {
					val dialogMessage = state.message
					// Rebuilt only when onDone changes, combining it with the dialog flag.
					val onDismiss = remember(onDone) { StateCallback(onDone, showDialog, 1) }
					ActionButton(dialogMessage, onDismiss)
				}
			}
		} else {
			SurveyText(message)
		}
	}
}
