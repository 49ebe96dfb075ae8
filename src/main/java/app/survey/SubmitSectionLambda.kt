package app.survey

import Q.r_2

import kotlin.jvm.internal.Lambda

/**
 * Restart callback for SubmitSection; it keeps the resolved subtitle and modifier, not the raw
 * defaults.
 */
internal class SubmitSectionLambda(
    private val title: String,
    private val subtitle: String,
    private val onClick: () -> Unit,
    private val modifier: d0.f_2,
    private val changed: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), (Q.i_2, Int) -> Unit {

    override fun invoke(composer: Q.i_2, changedArgument: Int) {
        SubmitSection(
            title = title,
            subtitle = subtitle,
            onClick = onClick,
            modifier = modifier,
            composer = composer,
            changed = r_2.c(changed or 1),
            defaultFlags = defaultFlags,
        )
    }
}
