/*
 * Wraps the arguments of ProfileFormContent in a (Composer, Int) function object, so the
 * composable can be invoked again later with the same values.
 */
package app.balance

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ProfileFormComposable(
    private val text: String,
    private val changedI: Double,
    private val multichoiceI: Double,
    private val singlechoiceI: Double,
    private val additionalParams: Boolean,
    private val flags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The flags passed in are ignored; the stored flags with bit 1 set are adjusted through
     * updateChangedFlags instead.
     */
    override fun invoke(composer: Composer, flagsProvider: Int) {
        ProfileFormContent(
            text,
            changedI,
            multichoiceI,
            singlechoiceI,
            additionalParams,
            composer,
            updateChangedFlags(flags or 1))
    }
}
