/*
 * Composes a loading screen as a full-size column holding a TopBar and then
 * AdComponents.showLoading. The column node is started as reusable, created on first composition
 * or reused afterwards, and given its policy, locals, key hash and modifier before its children.
 * It is then closed by endNode. The top bar's back button is a BackButtonLambda with variant 1, so
 * backIcon1 is shown.
 */
package app.ui2

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import app.ads.AdComponents
import app.ads.TopBar
import kotlin.jvm.internal.Lambda

/**
 * onBack is the only state held; it reaches the back button only through BackButtonLambda.
 */
class ScreenLambda(
    val onBack: () -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // column node holding the top bar and the loading content
            val fillModifier: FillElement = androidx.compose.foundation.layout.g_2.c
            val arrangement = D.a_2.a
            val measurePolicy = D.m_2.a(d0.a_2.a_3.l, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = d0.e_2.c(composer, fillModifier)
            val factory = C0.g_2.a_2.b_5
            // A composer whose applier is not an Applier ends in a NullPointerException after
            // N3.d_2.D(), before the node starts.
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
            N3.d_2.F(composer, measurePolicy, C0.g_2.a_2.e)
            N3.d_2.F(composer, localMap, C0.g_2.a_2.d_4)
            val setKeyHash = C0.g_2.a_2.f
            // On first composition the key hash is always handed on. Later it is handed on only if
            // the remembered value differs, so an unchanged hash calls nothing.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                C2.r_2.k(keyHash, composer, keyHash, setKeyHash)
            }
            N3.d_2.F(composer, modifier, C0.g_2.a_2.c_4)
            // Variant 1 selects backIcon1 in BackButtonLambda; any value other than 0 would do the
            // same.
            TopBar(ComposableSingletons.emptyTitle1, null, Y.b_2.b(-1380759680, BackButtonLambda(onBack, 1), composer), null, 0.0f, composer, 390)
            // showLoading receives the same fillModifier that sized the column node.
            AdComponents.showLoading(fillModifier, composer, 54)
            // Closes the column after both children; it pairs with the startReusableNode above.
            composer.endNode()
        }
    }
}
