package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ads.TopBar

/**
 * This emits one column holding the top bar and then the details, in that order.
 */
fun ScreenContentLambda(
    title: String,
    subtitle: String,
    address: String,
    website: String,
    date: String,
    time: String,
    venue: String,
    city: String,
    onWebsiteClick: (String) -> Unit,
    onBackClick: () -> Unit,
): @Composable () -> Unit = {
    // column holding the top bar and the details
    Column(Modifier.fillMaxSize()) {
        TopBar(ComposableSingletons.emptyTitle3, null, BackButtonLambda(onBackClick, 0), null, 0.dp)
        OfferDetails(title, subtitle, address, website, date, time, venue, city, onWebsiteClick)
    }
}
