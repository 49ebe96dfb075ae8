package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ScreenContentWrapper(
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
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Recomposes OfferScreen with the same arguments.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // OR-ing 1 into the flags forces this call to recompose rather than skip.
        OfferScreen(title, subtitle, address, website, date, time, venue, city, onWebsiteClick, onBackClick, composer, updateChangedFlags(changedFlags or 1))
    }
}
