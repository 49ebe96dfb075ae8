/*
 * A Compose lambda that takes a Composer and change flags. Unless its group is skipped, it passes
 * the stored onClick and one of two back icons from ComposableSingletons to N.y0_2.a.
 */
package app.ui2

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class BackButtonLambda(
    val onClick: () -> Unit,
    val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // the variant picks which back icon is shown inside the button
        when (variant) {
            0 -> {
                // changed and 11 keeps bits 0, 1 and 3. For changed = 2 the result is 2, so the
                // body is skipped if the composer is also skipping. For changed = 0 or 3 the body
                // always runs.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = ComposableSingletons.backIcon3
                    N.y0_2.a(onClick, null, false, null, icon, composer, 24576, 14)
                }
            }
            else -> {
                // Every variant other than 0, such as the 1 passed by ScreenLambda, takes this
                // branch and uses backIcon1.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = ComposableSingletons.backIcon1
                    N.y0_2.a(onClick, null, false, null, icon, composer, 24576, 14)
                }
            }
        }
    }
}
