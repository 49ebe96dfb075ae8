/*
 * Composes the offer details screen as one full-size column holding a TopBar and then
 * OfferDetails. The column node is started as reusable, created or reused depending on
 * composer.inserting, and configured with its policy, locals, key hash and modifier before any
 * child is emitted. The top bar gets emptyTitle3 and a BackButtonLambda with variant 0, which
 * shows backIcon3 and carries onBackClick. The eight strings and onWebsiteClick go unchanged to
 * OfferDetails.
 */
package app.ui2

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import app.ads.TopBar
import kotlin.jvm.internal.Lambda

/**
 * The fields are set once at construction and only read here, on each composition that is not
 * skipped.
 */
class ScreenContentLambda(
    val title: String,
    val subtitle: String,
    val address: String,
    val website: String,
    val date: String,
    val time: String,
    val venue: String,
    val city: String,
    val onWebsiteClick: (String) -> Unit,
    val onBackClick: () -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Same change-flag test as BackButtonLambda: with changed = 2 and a skipping composer,
        // nothing below runs.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // column node holding the top bar and the details
            val fillModifier: FillElement = androidx.compose.foundation.layout.g_2.c
            val arrangement = D.a_2.a
            val measurePolicy = D.m_2.a(d0.a_2.a_3.l, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = d0.e_2.c(composer, fillModifier)
            val factory = C0.g_2.a_2.b_5
            if (composer.applier !is Applier<*>) {
                N3.d_2.D()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new node is made from factory; afterwards useNode reuses the
            // node already in place.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            N3.d_2.F(composer, measurePolicy, C0.g_2.a_2.e)
            N3.d_2.F(composer, localMap, C0.g_2.a_2.d_4)
            val setKeyHash = C0.g_2.a_2.f
            // C2.r_2.k runs only when inserting or when the remembered value no longer equals
            // keyHash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                C2.r_2.k(keyHash, composer, keyHash, setKeyHash)
            }
            N3.d_2.F(composer, modifier, C0.g_2.a_2.c_4)
            TopBar(ComposableSingletons.emptyTitle3, null, Y.b_2.b(-2097632262, BackButtonLambda(onBackClick, 0), composer), null, 0.0f, composer, 390)
            // Emitted after TopBar, so it follows the top bar inside the column.
            OfferDetails(title, subtitle, address, website, date, time, venue, city, onWebsiteClick, composer, 8)
            // Closes the column opened by startReusableNode; it must stay after both children so
            // they belong to the column.
            composer.endNode()
        }
    }
}
