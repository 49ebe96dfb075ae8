package app.survey

import runtime.ChangedFlags
import runtime.Composer
import ui.Modifier

class SurveyTextRecomposer(
    val text: String,
    val modifier: Modifier?,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Forces recomposition with the same arguments and defaults mask that were first used.
        val updatedChanged = ChangedFlags.update(changed or 1)
        SurveyText(text, modifier, composer, updatedChanged, defaults)
    }
}
