package app.survey

import Q.r_2

import kotlin.jvm.internal.Lambda

/**
 * Restart callback that re-runs TitleSection with the captured arguments when its scope
 * recomposes.
 */
internal class TitleSectionLambda(
    private val text: String,
    private val modifier: d0.f_2,
    private val changed: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), (Q.i_2, Int) -> Unit {

    override fun invoke(composer: Q.i_2, changedArgument: Int) {
        TitleSection(
            text = text,
            modifier = modifier,
            composer = composer,
            changed = r_2.c(changed or 1),
            defaultFlags = defaultFlags,
        )
    }
}
