/*
 * Holds six composable lambdas, each built once through Y.a_2 when the object is first used, so
 * every caller shares the same instance. The three emptyTitle lambdas emit nothing whether or not
 * they skip. The three backIcon lambdas each pass O.a_2.a() to N.A0_2.a.
 */
package app.ui2

import androidx.compose.runtime.Composer

object ComposableSingletons {
    /**
     * Passed as TopBar's first argument by ScreenLambda.
     */
    @JvmField
    val emptyTitle1 = Y.a_2(2137960062, false, { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    })

    /**
     * Shown by BackButtonLambda for any variant other than 0.
     */
    @JvmField
    val backIcon1 = Y.a_2(59437340, false, { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            N.A0_2.a(O.a_2.a(), composer)
        }
    })

    /**
     * Passed as TopBar's first argument by EventDetailsLayout.
     */
    @JvmField
    val emptyTitle2 = Y.a_2(-742180433, false, { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    })

    /**
     * Same body as backIcon1 and backIcon3; only the number given to Y.a_2 differs.
     */
    @JvmField
    val backIcon2 = Y.a_2(-413030575, false, { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            N.A0_2.a(O.a_2.a(), composer)
        }
    })

    /**
     * Passed as TopBar's first argument by ScreenContentLambda.
     */
    @JvmField
    val emptyTitle3 = Y.a_2(741015800, false, { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    })

    /**
     * Shown by BackButtonLambda when variant is 0, as ScreenContentLambda requests.
     */
    @JvmField
    val backIcon3 = Y.a_2(133616022, false, { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            N.A0_2.a(O.a_2.a(), composer)
        }
    })
}
