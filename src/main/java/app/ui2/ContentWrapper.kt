/*
 * Stores the eight offer strings and the website callback, and when invoked in composition passes
 * them in the same order to OfferDetails; changedFlags is not passed on.
 */
package app.ui2

import androidx.compose.runtime.Composable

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
) {

    @Composable
    operator fun invoke() {
        OfferDetails(title, subtitle, address, website, date, time, venue, city, onWebsiteClick)
    }
}
