/*
 * Composes the action button. Unless its group is skipped, it passes onClick and a modifier to
 * AdComponents.showButton; the modifier is built from d0.f_2.a_2.a with 24.0f as its second float.
 */
package app.ui2

import androidx.compose.runtime.Composer
import app.ads.AdComponents
import kotlin.jvm.internal.Lambda

class CallbackButtonLambda(
    val onClick: () -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.f_2.e(d0.f_2.a_2.a, 0.0f, 24.0f, 0.0f, 0.0f, 13)
            // EventDetailsLayout wraps this lambda in Y.b_2.b and passes it as showTitle's third
            // argument.
            AdComponents.showButton(onClick, modifier, null, composer, 3120)
        }
    }
}
