/*
 * Defines two remembered composable lambdas that each draw one string resource as Text: a button
 * label run inside a row scope and a dialog body. Each one draws unless the composer reports it
 * may skip.
 */
package app.survey

import compose.StringResources
import lambdas.ComposableLambdaImpl
import layout.RowScope
import material.TextKt
import runtime.Composer

object SurveyComposables {

    /**
     * Receives a RowScope receiver that it does not use. The integer passed as the first
     * constructor argument is the lambda's fixed group key.
     */
    @JvmField
    val buttonLabel = ComposableLambdaImpl(
        -794730559,
        false,
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 81 xor 16) != 0 || !composer.skipping) {
            // Text is drawn unless both the masked flags test is zero and the composer is
            // skipping. With changed = 16, (16 and 81) xor 16 is 0, so it skips only while
            // composer.skipping is true. With changed = 0 the test gives 16 and it always draws.
            TextKt.Text(
                StringResources.stringResource(2131952242, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070,
            )
        } else {
            // Skipping must still close the group, so the composer moves past this lambda's
            // recorded content.
            composer.skipToGroupEnd()
        }
    }

    @JvmField
    val dialogContent = ComposableLambdaImpl(
        -1071535493,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 11 xor 2) != 0 || !composer.skipping) {
            // Uses the same skip rule with a different mask. With changed = 2, (2 and 11) xor 2 is
            // 0, so the text may be skipped.
            TextKt.Text(
                StringResources.stringResource(2131952394, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
