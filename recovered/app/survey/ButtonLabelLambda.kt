/*
 * Holds one label string and acts as a three-argument function. Calling it passes that string,
 * mostly null and zero arguments, the composer and flags 131070 to v1_2.b.
 */
package app.survey

import D.M_2

import N.v1_2

import kotlin.jvm.internal.Lambda

internal class ButtonLabelLambda(
    private val text: String,
) : Lambda<Unit>(3), (M_2, Q.i_2, Int) -> Unit {

    override fun invoke(rowScope: M_2, composer: Q.i_2, changed: Int) {
        // When changed and 0x51 equals 16 and composer.q() returns true, composer.v() runs instead
        // of the label call.
        if ((changed and 0x51) != 16 || !composer.q()) {
            v1_2.b(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070,
            )
        } else {
            composer.v()
        }
    }
}
