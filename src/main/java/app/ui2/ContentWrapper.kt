package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ContentWrapper(
    val title: String,
    val subtitle: String,
    val address: String,
    val website: String,
    val date: String,
    val time: String,
    val venue: String,
    val city: String,
    val onWebsiteClick: (String) -> Unit,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Restarts OfferDetails with the captured arguments.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 1 marks the call as forced, so it cannot skip.
        OfferDetails(title, subtitle, address, website, date, time, venue, city, onWebsiteClick, composer, updateChangedFlags(changedFlags or 1))
    }
}
