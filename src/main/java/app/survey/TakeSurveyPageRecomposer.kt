package app.survey

import com.ixvadex.abc.features.survey.CancelSurveyAction
import runtime.ChangedFlags
import runtime.Composer

class TakeSurveyPageRecomposer(
    val viewModel: TakeSurveyViewModel,
    onDone: CancelSurveyAction,
    val changed: Int,
) : (Composer, Int) -> Unit {
    val onDone: () -> Unit = onDone

    override fun invoke(composer: Composer, force: Int) {
        // Sets the force bit so the call recomposes instead of skipping.
        val updatedChanged = ChangedFlags.update(changed or 1)
        // Relies on the constructor having been given a CancelSurveyAction.
        val onDone = onDone as CancelSurveyAction
        TakeSurveyPage(viewModel, onDone, composer, updatedChanged)
    }
}
