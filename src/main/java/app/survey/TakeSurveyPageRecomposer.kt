package app.survey

import com.ixvadex.abc.features.survey.CancelSurveyAction
import androidx.compose.runtime.Composable

class TakeSurveyPageRecomposer(
    val viewModel: TakeSurveyViewModel,
    onDone: CancelSurveyAction,
    val changed: Int,
) {
    val onDone: () -> Unit = onDone

    @Composable
    operator fun invoke() {
        // Sets the force bit so the call recomposes instead of skipping.
        // Relies on the constructor having been given a CancelSurveyAction.
        val onDone = onDone as CancelSurveyAction
        TakeSurveyPage(viewModel, onDone)
    }
}
