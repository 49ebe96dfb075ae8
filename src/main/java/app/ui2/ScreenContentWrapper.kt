/*
 * Stores the eight offer strings and both callbacks, and when invoked in composition passes them
 * unchanged and in order to OfferScreen, with onBackClick last; changedFlags is not passed on.
 */
package app.ui2

import androidx.compose.runtime.Composable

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
) {

    @Composable
    operator fun invoke() {
        OfferScreen(title, subtitle, address, website, date, time, venue, city, onWebsiteClick, onBackClick)
    }
}
