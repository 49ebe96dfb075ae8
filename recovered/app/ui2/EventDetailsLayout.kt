/*
 * Lays out a full-size column holding a top bar and then a full-size box with a title and an
 * action button. Each node is emitted by hand on the Composer. It is started as a reusable node,
 * created on first composition or reused afterwards, then given its measure policy, composition
 * locals, key hash and modifier. These go to N3.d_2.F with the C0.g_2.a_2 members held in
 * setMeasurePolicy, setLocals and setModifier, while the key hash goes through C2.r_2.k with
 * setKeyHash. The box is opened inside the column, and the two endNode calls close box then
 * column.
 */
package app.ui2

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import app.ads.AdComponents
import app.ads.TopBar
import kotlin.jvm.internal.Lambda

/**
 * onBack goes to the top bar, title to showTitle, and onAction to the button built by
 * CallbackButtonLambda; all three are read on every composition that is not skipped.
 */
class EventDetailsLayout(
    val onBack: () -> Unit,
    val title: String,
    val onAction: () -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = d0.f_2.a_2.a
            val fillModifier: FillElement = androidx.compose.foundation.layout.g_2.c
            // column node holding the top bar and the message box
            val arrangement = D.a_2.a
            val columnPolicy = D.m_2.a(d0.a_2.a_3.l, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = d0.e_2.c(composer, fillModifier)
            val factory = C0.g_2.a_2.b_5
            // A composer whose applier is not an Applier stops here: N3.d_2.D() runs and a
            // NullPointerException is thrown before any node is started.
            if (composer.applier !is Applier<*>) {
                N3.d_2.D()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // inserting is true on first composition, when a new node is made from factory; on
            // recomposition useNode moves onto the node already there.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = C0.g_2.a_2.e
            N3.d_2.F(composer, columnPolicy, setMeasurePolicy)
            val setLocals = C0.g_2.a_2.d_4
            N3.d_2.F(composer, columnLocals, setLocals)
            val setKeyHash = C0.g_2.a_2.f
            // The key hash is handed on only when inserting or when the remembered value differs
            // from it. For example, a recomposition with an unchanged hash calls nothing here.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                C2.r_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = C0.g_2.a_2.c_4
            N3.d_2.F(composer, columnModifier, setModifier)
            // Emitted after the column is configured and before the box is started, so it is the
            // column's first child; onBack is cast to N.w_2 and wrapped by N.N_2 with 2.
            TopBar(ComposableSingletons.emptyTitle2, null, Y.b_2.b(-977453971, N.N_2(2, onBack as N.w_2), composer), null, 0.0f, composer, 390)
            // box node that centres the message
            val boxPolicy = D.e_2.e(d0.a_2.a_3.a, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = d0.e_2.c(composer, fillModifier)
            // Same applier check as for the column, made again before the nested node starts.
            if (composer.applier !is Applier<*>) {
                N3.d_2.D()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The box reuses the column's factory and members from C0.g_2.a_2; only its policy,
            // locals, key hash and modifier differ.
            N3.d_2.F(composer, boxPolicy, setMeasurePolicy)
            N3.d_2.F(composer, boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                C2.r_2.k(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            N3.d_2.F(composer, boxModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val textModifier = androidx.compose.foundation.layout.f_2.b(boxScope.b(modifierCompanion, d0.a_2.a_3.e), 16.0f)
            // onAction reaches the button only through CallbackButtonLambda, wrapped by Y.b_2.b
            // and passed as showTitle's third argument.
            val buttonContent = Y.b_2.b(653110240, CallbackButtonLambda(onAction), composer)
            AdComponents.showTitle(title, textModifier, buttonContent, composer, 3456)
            // The first endNode closes the box and the second closes the column. Each must pair
            // with one startReusableNode, so dropping or reordering them would leave a node open.
            composer.endNode()
            composer.endNode()
        }
    }
}
